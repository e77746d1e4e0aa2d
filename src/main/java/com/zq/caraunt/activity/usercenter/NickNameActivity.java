/*
 * Lets the signed-in user change a nickname. The submit action in the title bar first validates
 * the text locally, then sends it to the server through CarAuntDao while a progress dialog is
 * shown. The reply callback closes the dialog and finishes the activity in either case. Only a
 * reply whose result reports "1" hands the new nickname back to the caller under NickName_Success.
 */
package com.zq.caraunt.activity.usercenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zq.caraunt.R;
import com.zq.caraunt.activity.BaseActivity;
import com.zq.caraunt.dal.CarAuntDao;
import com.zq.caraunt.model.caraunt.UserBindResult;
import com.zq.common.other.Toast;
import com.zq.common.pattern.PatternUtil;
import com.zq.common.service.ZQHttpRestClient;
import com.zq.controls.dialog.MyProgressDialog;

public class NickNameActivity extends BaseActivity {
	private EditText  layout_et_nickname;
	private  MyProgressDialog dialog;
	/**
	 * The caller checks this result code; the new name travels in the "name" extra.
	 */
	public static final int NickName_Success =199;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_nickname_layout);
		initBackView();
		InitControlsAndBind();
	}
	
	private void InitControlsAndBind()
	{
		dialog = new MyProgressDialog(NickNameActivity.this, null);
		
		TextView layout_tv_title = (TextView) findViewById(R.id.layout_tv_title);
		layout_tv_title.setText(getResources().getString(R.string.str_set_nick));
		
		TextView layout_tv_ok = (TextView) findViewById(R.id.layout_tv_ok);
		layout_tv_ok.setVisibility(View.VISIBLE);
		layout_tv_ok.setOnClickListener(clickListener);
		layout_tv_ok.setText("提交");
		
		layout_et_nickname =(EditText)findViewById(R.id.layout_et_nickname) ;
		
	}
	

	View.OnClickListener clickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			if(v.getId()==R.id.layout_tv_ok)
			{
				final String nickName = layout_et_nickname.getText().toString() ;
				// The raw, untrimmed text is checked by PatternUtil with the bounds 2 and 20.
				if(!PatternUtil.CheckChinaAndEnlish(nickName, 2, 20)){
					 Toast.ToastMessage(NickNameActivity.this.getApplicationContext(), "昵称包含2-20个字符，支持中文、英文或数字") ;
				}else{
					dialog.setBackClick(dialog, null,false);
		 			dialog.show();
					// user is not declared in this class, so it comes from the inherited state of
					// BaseActivity.
					CarAuntDao.GetInstance(null).SetUserNickName(NickNameActivity.this, user.getUserId(), nickName, new ZQHttpRestClient.IHttpResult<UserBindResult>() {
						
						@Override
						public void onHttpSuccess(UserBindResult t) {
							dialog.cancel() ;
							// A null reply, a null result or any flag other than "1" takes the
							// else branch, which finishes without setting a result, so the caller
							// sees the default result code.
							if(t!=null&&t.getResult()!=null&&t.getResult().getSucessed().equals("1")){
								Intent intent = new Intent();
								intent.putExtra("name", nickName);
								setResult(NickName_Success,intent);
								finishActivity();
							}else{
								finishActivity();
							}
						}
					});
				}
			}
		}
	};
}
