/*
 * Lets the user set a new password for the mobile number passed in the launching intent, reusing
 * the registration layout with relabelled hints and button. onCreate registers the activity with
 * the application, which later closes it through finishActivity. A click on the button checks that
 * both fields are non-empty and equal and that the network is available. It then runs
 * RegisterTask, which sends the update off the main thread. A ret of 0 sets ST_LOGIN_SUCCESS as
 * the result and closes the screen.
 */
package com.zq.caraunt.activity.usercenter;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.zq.caraunt.R;
import com.zq.caraunt.config.MyApplication;
import com.zq.caraunt.config.ZQConfig;
import com.zq.caraunt.factory.ZQFactory;
import com.zq.caraunt.model.BindResult;
import com.zq.caraunt.model.caraunt.User;
import com.zq.caraunt.utils.AppUtil;
import com.zq.caraunt.utils.ConfigHelper;
import com.zq.common.other.StringUtils;
import com.zq.common.other.Toast;

public class ResetPwdActivity extends Activity implements View.OnClickListener {

	String mobile;
	String pwd;
	String pwd2;
	String chkCode;

	MyApplication application;
	User user;
	ImageButton btnBack;
	Button btnRegister;
	EditText layout_et_pwd;
	EditText layout_et_pwd2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.usercenter_register_layout);
		System.gc();
		application = (MyApplication) this.getApplication();
		application.addActivity(this);

		InitControlsAndBind();
	}

	@Override
	protected void onDestroy() {
		System.gc();
		super.onDestroy();
	}


	private void InitControlsAndBind() {
		TextView title = (TextView) findViewById(R.id.layout_tv_title);
		title.setText("重置密码");
		Intent intent = getIntent();
		mobile = intent.getStringExtra("stmobilekey2014");
		// When no mobile number was passed, the screen closes before any listener is set, so the
		// fields and buttons never react.
		if(StringUtils.isEmpty(mobile)){
			Toast.makeText(this, "请先绑定手机号", Toast.LENGTH_SHORT).show();
			application.finishActivity(this);
		}else{
			user = ConfigHelper.GetUserInfo(this);
			btnBack = (ImageButton) findViewById(R.id.layout_btn_back);
			btnRegister = (Button) findViewById(R.id.layout_btn_register);
			layout_et_pwd = (EditText) findViewById(R.id.layout_et_pwd);
			layout_et_pwd2 = (EditText) findViewById(R.id.layout_et_pwd2);
			layout_et_pwd.setHint("请重置您的账号密码");
			layout_et_pwd2.setHint("确认您的密码");
			btnRegister.setText("完成重置");
			btnBack.setOnClickListener(this);
			btnRegister.setOnClickListener(this);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.layout_btn_back:
			application.finishActivity(this);
			break;
		case R.id.layout_btn_register:
			pwd = layout_et_pwd.getText().toString();
			if (StringUtils.isEmpty(pwd)) {
				Toast.makeText(this, "输入密码不能为空", Toast.LENGTH_SHORT).show();
				return;
			} else {
				pwd2 = layout_et_pwd2.getText().toString();
				if (StringUtils.isEmpty(pwd2)) {
					Toast.makeText(this, "确认密码不能为空", Toast.LENGTH_SHORT)
							.show();
					return;
				} else {
					// pwd is compared with pwd2 only after both are known to be non-empty, so a
					// mismatch toast always refers to two typed values.
					if (!pwd.equals(pwd2)) {
						Toast.makeText(this, "两次密码不同,请重新输入",
								Toast.LENGTH_SHORT).show();
						return;
					}
				}
			}
			// 检测网络
			if (!AppUtil.CheckNetworkState(this)) {
				return;
			}
			new RegisterTask().execute();
			break;
		}
	}

	class RegisterTask extends AsyncTask<Void, Integer, BindResult> {

		@Override
		protected BindResult doInBackground(Void... params) {
			// pwd2 is sent, which the checks in onClick guarantee equals pwd; the call runs on the
			// background thread and its result reaches onPostExecute.
			return ZQFactory.Instance().CreateUser()
					.GSUpdateLgnCon(user.getUserCode(), 0, 1, pwd2, mobile);
		}

		@Override
		protected void onPostExecute(BindResult result) {
			super.onPostExecute(result);
			if (result == null) {
				Toast.makeText(ResetPwdActivity.this, "重置密码失败", Toast.LENGTH_SHORT)
				.show();
			} else {
				// ret falls back to -1, so only a ret that parses to exactly 0 counts as success;
				// a null result or any other value shows the failure toast.
				int login = StringUtils.SafeInt(result.getRet(), -1);
				if (login == 0) {
					Intent intent = new Intent(ResetPwdActivity.this,
							MobileVaildActivity.class);
					// The result is set before the activity is finished so the caller receives
					// ST_LOGIN_SUCCESS; the intent only carries data and is not started.
					setResult(ZQConfig.ST_LOGIN_SUCCESS, intent);
					application.finishActivity(ResetPwdActivity.this);

					Toast.makeText(ResetPwdActivity.this, "修改密码成功，请使用新密码登录",
							Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(ResetPwdActivity.this, "重置密码失败",
							Toast.LENGTH_SHORT).show();
				}
			}
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

		}

	}
}
