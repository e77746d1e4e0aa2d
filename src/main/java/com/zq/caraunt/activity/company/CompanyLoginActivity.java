/*
 * Signs a company in: the login button checks the trimmed account and password with PatternUtil,
 * then calls CarAuntDao.CompanyLogin behind a progress dialog. If the parsed state is above zero,
 * the response is stored through ConfigHelper together with the entered credentials, and the
 * activity sets result code Company_Login_Success and finishes. Any other outcome shows a toast
 * and keeps the screen open.
 */
package com.zq.caraunt.activity.company;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zq.caraunt.R;
import com.zq.caraunt.activity.BaseActivity;
import com.zq.caraunt.dal.CarAuntDao;
import com.zq.caraunt.model.caraunt.Company;
import com.zq.caraunt.model.caraunt.CompanyLoginResult;
import com.zq.caraunt.utils.ConfigHelper;
import com.zq.common.other.StringUtils;
import com.zq.common.other.Toast;
import com.zq.common.pattern.PatternUtil;
import com.zq.common.service.ZQHttpRestClient;
import com.zq.controls.dialog.MyProgressDialog;

public class CompanyLoginActivity extends BaseActivity {
	/**
	 * Result code the caller checks to learn that login succeeded; it is set only when the state
	 * is positive.
	 */
	public static final int Company_Login_Success = 122;
	
	private EditText layout_et_no;
	private EditText layout_et_pwd;
	private MyProgressDialog dialog;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.company_login_layout);
		initBackView();
		initControlsAndBind();
	}
	
	private void initControlsAndBind() {
		dialog = new MyProgressDialog(this, null);
		
		TextView layout_tv_title = (TextView) findViewById(R.id.layout_tv_title);
		layout_tv_title.setText(getResources().getString(R.string.str_company_login));
		
		layout_et_pwd = (EditText) findViewById(R.id.layout_et_pwd);
		layout_et_no = (EditText) findViewById(R.id.layout_et_no);
		
		findViewById(R.id.layout_btn_login).setOnClickListener(clickListener);
		
		int sdkVersion = Build.VERSION.SDK_INT;
	}
	
	View.OnClickListener clickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			int id = v.getId();
			
			if(id == R.id.layout_btn_login) {
				String no = layout_et_no.getText().toString().trim();
				String pwd = layout_et_pwd.getText().toString().trim();
				
				// The account is checked with PatternUtil.CheckChinaAndEnlish with limit 16, and
				// the password with CheckEnlishSignWord with bounds 6 and 16. The first failing
				// check shows a toast, and no request is sent.
				if(!PatternUtil.CheckChinaAndEnlish(no, 16)) {
					Toast.ToastMessage(getApplicationContext(), "账号格式不正确");
				} else if(!PatternUtil.CheckEnlishSignWord(pwd, 6, 16)) {
					Toast.ToastMessage(getApplicationContext(), "密码格式不正确");
				} else {
					dialog.setBackClick(dialog, null, false);
					dialog.show();
					CarAuntDao.GetInstance(null).CompanyLogin(CompanyLoginActivity.this, no, pwd, 
							new ZQHttpRestClient.IHttpResult<CompanyLoginResult>() {

								@Override
								public void onHttpSuccess(CompanyLoginResult t) {
									dialog.cancel();
									
									// A null response gets a fixed failure toast.
									if (t == null) {
										Toast.ToastMessage(getApplicationContext(), "登录失败");
									} else {
										// The default of -1 makes a missing or unparsable state
										// count as failure. For example, state "0" or "-1" takes
										// the error branch, and "1" takes the success branch.
										int state = StringUtils.SafeInt(t.getState(), -1);
										
										if (state <= 0) {
											// The server's description is preferred, with a fixed
											// message used when it is empty.
											if(!TextUtils.isEmpty(t.getStateDescript())) {
												Toast.ToastMessage(getApplicationContext(), t.getStateDescript());
											} else {
												Toast.ToastMessage(getApplicationContext(), "登录账号或密码错误");
											}
										} else {
											// The inputs are read again here rather than reused
											// from the click, so the saved credentials are
											// whatever the fields hold when the response arrives.
											Company company = new Company(layout_et_no.getText().toString().trim(), layout_et_pwd.getText().toString().trim());
											
											ConfigHelper.SetCompanyInfo(CompanyLoginActivity.this, company, t.getResult());
											
											// The result must be set before finishing for the
											// caller to receive it.
											setResult(CompanyLoginActivity.Company_Login_Success);	
											
											finishActivity();
										}
									}
								}				
						
					});
				}
			}
		}
	};
}
