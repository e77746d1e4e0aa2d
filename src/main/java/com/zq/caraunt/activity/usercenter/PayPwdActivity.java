/*
 * Sets a consumption password for the signed-in user once the user has proved who they are. With
 * no stored user, it only opens the login screen. When the intent's "STloginflag2014" extra is
 * zero, the login-password panel shows first. A verified login password, or a successful partner
 * sign-in, loads the profile and then sends the user to SMS validation of the bound mobile, or
 * asks them to bind one. A nonzero flag shows the pay-password panel directly, and its submit
 * sends the new password to the server. Extras returned in onActivityResult can also start a
 * mobile bind step.
 */
package com.zq.caraunt.activity.usercenter;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zq.caraunt.R;
import com.zq.caraunt.activity.BaseActivity;
import com.zq.caraunt.config.ZQConfig;
import com.zq.caraunt.dialog.MyAlertDialog;
import com.zq.caraunt.enums.SendControlEnum;
import com.zq.caraunt.enums.ValidEnum;
import com.zq.caraunt.factory.ZQFactory;
import com.zq.caraunt.model.BindResult;
import com.zq.caraunt.model.UserResult;
import com.zq.caraunt.model.caraunt.User;
import com.zq.caraunt.model.usercenter.PersonResult;
import com.zq.caraunt.utils.ConfigHelper;
import com.zq.caraunt.utils.IntentUtil;
import com.zq.common.other.StringUtils;
import com.zq.common.other.Toast;
import com.zq.controls.dialog.MyProgressDialog;

public class PayPwdActivity extends BaseActivity implements View.OnClickListener {

	MyProgressDialog dialog;
	Button btnAdd;  
	EditText etPwd;
	EditText etPwd2;
	User user;
	MyAlertDialog myDialog;
	ProgressBar progressBar_login;
	RelativeLayout layout_content_pwd;
	RelativeLayout layout_content_login;
	EditText layout_et_loginpwd;
	Button layout_btn_login;
	RelativeLayout layout_buttons;
	String chkCode;
	/**
	 * chkCode and phine hold the "validNumber" and "stmobilekey2014" extras of the last activity
	 * result and are read by BindUnBlundTask on its worker thread.
	 */
	String phine;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.usercenter_paypwd_layout);
		System.gc();
		InitControlsAndBind();
	}

	/**
	 * 初始化控件和绑定事件
	 */
	private void InitControlsAndBind() {
		TextView layout_tv_title=(TextView) findViewById(R.id.layout_tv_title);
		dialog = new MyProgressDialog(this, "");
		ImageButton btnBack = (ImageButton) findViewById(R.id.layout_btn_back);
		btnAdd = (Button) findViewById(R.id.layout_btn_add);
		etPwd = (EditText) findViewById(R.id.layout_et_paypwd);
		etPwd2 = (EditText) findViewById(R.id.layout_et_paypwd2);
				
		layout_content_pwd=(RelativeLayout) findViewById(R.id.layout_content_pwd);
		layout_content_login=(RelativeLayout) findViewById(R.id.layout_content_login);
		layout_et_loginpwd=(EditText) findViewById(R.id.layout_et_loginpwd);
		layout_btn_login=(Button) findViewById(R.id.layout_btn_login);
		progressBar_login=(ProgressBar) findViewById(R.id.progressBar_login);
		layout_buttons=(RelativeLayout) findViewById(R.id.layout_buttons);
		
		
		// 获取当前用户
		user = ConfigHelper.GetUserInfo(this);
		// In this branch no click listeners are attached, so none of the panel buttons respond.
		if (user == null) {
			IntentUtil.ShowLogin(this);
		} else {
			//校验登录密码
			int flag=getIntent().getIntExtra("STloginflag2014", 0);
			if(flag!=0){
				layout_content_login.setVisibility(View.GONE);
				layout_content_pwd.setVisibility(View.VISIBLE);
				layout_tv_title.setText("输入消费密码");
			}else{
				layout_content_login.setVisibility(View.VISIBLE);
				layout_content_pwd.setVisibility(View.GONE);
				layout_tv_title.setText("输入登录密码");
			}
			btnBack.setOnClickListener(this);
			layout_buttons.setOnClickListener(this);
			btnAdd.setOnClickListener(this);
			layout_btn_login.setOnClickListener(this);
		}
	}

	/**
	 * 返回事件
	 */
	private void DoBack() {
		finishActivity();
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.layout_btn_back) {
			DoBack();
		} else if (id == R.id.layout_btn_add) {
			// Checks run in order (empty password, empty confirmation, mismatch); each shows its
			// own toast and returns before any request is made.
			String pwd = etPwd.getText().toString().trim();

			if ( StringUtils.isEmpty(pwd)) {
				Toast.makeText(this, "请输入消费密码", Toast.LENGTH_SHORT).show();
				return;
			} else {
				String pwd2 = etPwd2.getText().toString().trim();
				if (StringUtils.isEmpty(pwd2)) {
					Toast.makeText(this, "请输入确认消费密码", Toast.LENGTH_SHORT).show();
					return;
				} else {
					if (!pwd2.equals(pwd)) {
						Toast.makeText(this, "两次密码输入不一致", Toast.LENGTH_SHORT).show();
						return;
					}
				}
			}
			// The task is given the user but reads the fields directly; the password it sends is
			// the confirmation field's raw text, not the trimmed value compared above.
			SetNewPwd coderTask=new SetNewPwd();
			coderTask.execute(user);
		}else if(id == R.id.layout_btn_login){
			// Unlike the pay password, this text is not trimmed, so a login password made only of
			// spaces passes the empty check.
			String loginpwd=layout_et_loginpwd.getText().toString();
			if(StringUtils.isEmpty(loginpwd)){
				Toast.makeText(this, "请输入登录密码", Toast.LENGTH_SHORT).show();
				return;
			}else{
				ConfirmOldPwd oldPwd=new ConfirmOldPwd();
				oldPwd.execute(user);
			}
		}else if(id == R.id.layout_buttons){
			// The partner sign-in of the user's own login type stands in for the login password.
			LoginActivity.login(this, StringUtils.SafeInt(ConfigHelper.GetWoshareResult(this).getLoginType(), 1));
		}
	}
	/**
	 * Asks the server to verify the typed login password for the user id with type 1: ret "0"
	 * continues to LoadTask, ret "-1" shows the server message and a null result shows a failure
	 * toast. Integer.parseInt throws if the stored user id is not numeric.
	 */
	class ConfirmOldPwd extends AsyncTask<User,Integer,BindResult>{
		@Override
		protected BindResult doInBackground(User... params) {
			BindResult result = ZQFactory.Instance().CreateUser().VerifyLgnCon(Integer.parseInt(user.getUserId()),1,layout_et_loginpwd.getText().toString());
			return result;
		}
		
		@Override
		protected void onPostExecute(BindResult result) {
			if (result != null) {
				if (result.getRet().equals("-1")) {
					Toast.makeText(getApplicationContext(), result.getMsg(), Toast.LENGTH_LONG).show();
				}if (result.getRet().equals("0")) {
					LoadTask loadTask=new LoadTask();
					loadTask.execute(user);
				}
			} else {
				Toast.makeText(getApplicationContext(), "修改失败", Toast.LENGTH_LONG).show();
			}
			super.onPostExecute(result);
		}
	}
	
	/**
	 * Loads the profile to choose the next step. With a mobile number on file, it opens SMS
	 * validation for updating the pay password and finishes this screen. Without one, it shows a
	 * non-cancelable alert whose button opens bind-mobile validation tagged "payPwdActivity" and
	 * leaves this screen open.
	 */
	class LoadTask extends AsyncTask<User, Integer, PersonResult> {
		@Override
		protected PersonResult doInBackground(User... params) {
			return ZQFactory.Instance().CreateUser().GetPersonInfo(params[0].getUserId());
		}

		@Override
		protected void onPostExecute(final PersonResult result) {
			super.onPostExecute(result);
			// A null profile does nothing, and the screen stays as it is.
			if (result != null) {
				if(StringUtils.isNotEmpty(result.getMobile())){
					
					IntentUtil.ShowMobileValidWithMobile(PayPwdActivity.this, ValidEnum.UpdatePayPwd.GetValidValue(),SendControlEnum.PayPwd.GetTypeValue(),
							result.getMobile());
					finishActivity();
				}else{
					final MyAlertDialog dialog = new MyAlertDialog(PayPwdActivity.this);
	        		dialog.setMessage("您还未绑定手机号码，请先绑定手机。");
	        		dialog.setCancelable(false);
	        		dialog.setNegativeButton("确定", new View.OnClickListener() {
	        					        			
	        			@Override
	        			public void onClick(View v) {
	        				IntentUtil.ShowMobileValid(PayPwdActivity.this, ValidEnum.BindMobile.GetValidValue(),SendControlEnum.Bind.GetTypeValue(),"payPwdActivity");
	        				dialog.dismiss();
	        			}
	        		});
				}
			}
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

	}

	/**
	 * Sends the new pay password with type 2 and an empty last argument; ret "0" builds a success
	 * alert whose button closes this screen, and ret "-1" shows the server message.
	 */
	class SetNewPwd extends AsyncTask<User, Integer, BindResult> {

		@Override
		protected BindResult doInBackground(User... params) {
			BindResult result = ZQFactory.Instance().CreateUser().GSUpdateLgnCon(user.getUserCode(), Integer.parseInt(user.getUserId()), 2,
					etPwd2.getText().toString(), "");
			return result;
		}
		
		@Override
		protected void onPostExecute(BindResult result) {
			
			if (result != null) {
				if (result.getRet().equals("-1")) {
					Toast.makeText(getApplicationContext(), result.getMsg(), Toast.LENGTH_LONG).show();
				}if (result.getRet().equals("0")) {
					myDialog = new MyAlertDialog(PayPwdActivity.this);
					myDialog.setTitle("设置消费密码成功");
					myDialog.setMessage("消费密码是您在本地消费，使用易惠卡的重要安全凭证，请妥善保管好消费密码！");
					myDialog.setPositiveButton("确定", new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							myDialog.dismiss();
							finishActivity();
						}
					});
				}
			} else {
				Toast.makeText(getApplicationContext(), "修改失败", Toast.LENGTH_LONG).show();
			}
			
			super.onPostExecute(result);
		}
	}

	/**
	 * Shows the progress dialog and hides the add button while running, then restores the button
	 * and reports the outcome: null or ret "-1" as a failure toast, ret "0" as the success alert.
	 */
	class DoTask extends AsyncTask<User, Integer, UserResult> {
		@Override
		protected UserResult doInBackground(User... params) {
			return null;
		}

		@Override
		protected void onPostExecute(UserResult u) {
			dialog.cancel();
			btnAdd.setVisibility(View.VISIBLE);
			if (u == null) {
				Toast.makeText(PayPwdActivity.this, "消费密码设置失败", Toast.LENGTH_SHORT).show();
			} else if (u.getRet().equals("0")) {
				final MyAlertDialog dialog = new MyAlertDialog(PayPwdActivity.this);
				dialog.setTitle("设置消费密码成功");
				dialog.setMessage("消费密码是您在本地消费，使用易惠卡的重要安全凭证，请妥善保管好消费密码！");
				dialog.setNegativeButton("确定", new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						dialog.dismiss();
						finishActivity();
					}
				});
			} else if (u.getRet().equals("-1")) {
				Toast.makeText(PayPwdActivity.this, "消费密码设置失败", Toast.LENGTH_SHORT).show();
			}
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			dialog.show();
			btnAdd.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Signed in on the partner page: goes on as after a right login password.
		if (resultCode == ZQConfig.ST_LOGIN_SUCCESS) {
			new LoadTask().execute(user);
		}
		
		// This runs independently of the result code, so any returned intent with a non-empty
		// "validNumber" starts the bind step; a partner-login result carrying one would start both
		// tasks.
		if(data != null)
		{
			chkCode= data.getStringExtra("validNumber");
			phine = data.getStringExtra("stmobilekey2014");
			if(StringUtils.isNotEmpty(chkCode))
			{
				new BindUnBlundTask().execute();
			}
		}
	}
	
	/**
	 * Submits the returned mobile number and validation code with the fixed arguments 1 and 6. On
	 * ret "0" it opens the update-pay-password screen with 1 and closes this one; any other ret
	 * shows the server message, and null shows a failure toast.
	 */
	class BindUnBlundTask extends AsyncTask<Void,Integer,BindResult>{

		@Override
		protected BindResult doInBackground(Void... params) {
			
			return ZQFactory.Instance().CreateUser().GSBindUnBlund(user.getUserCode(), Integer.parseInt(user.getUserId()), 1, phine, 6, chkCode);
		}
		
		 @Override  
	        protected void onPostExecute(BindResult result) {  
	            super.onPostExecute(result); 
	            if (result == null) {
	            	Toast.makeText(getApplicationContext(), "修改失败", Toast.LENGTH_LONG).show();
	            } else if ("0".equals(result.getRet())) {
	            	IntentUtil.ShowUpdatePayPwd(PayPwdActivity.this, 1);
	            	finishActivity();
	            } else {
	            	Toast.makeText(getApplicationContext(), result.getMsg(), Toast.LENGTH_LONG).show();
	            }
	        }
		 
		 @Override
		 protected void onPreExecute()
		 {
			 super.onPreExecute();
		 }
		
	} 
	

	@Override
	protected void onDestroy() {

		System.gc();
		super.onDestroy();
	}
}
