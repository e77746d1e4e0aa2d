/*
 * Sets or changes the login password. UserCenterActivity.hasPwd chooses the mode: change mode asks
 * for the old password, while set mode hides that field and relabels the hints. Submit runs a
 * chain of checks in a fixed order and stops at the first failure with a toast. When every check
 * passes, UpdatePwd sends "0" for change or "1" for set. A reply of "0" toasts the server message.
 * A reply of "1" marks a password as existing and closes the screen, and the title text tells the
 * reply handler which mode was active.
 */
package com.zq.caraunt.activity.usercenter;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.TextView;

import com.zq.caraunt.R;
import com.zq.caraunt.activity.BaseActivity;
import com.zq.caraunt.dialog.MyAlertDialog;
import com.zq.caraunt.factory.ZQFactory;
import com.zq.caraunt.model.Current;
import com.zq.caraunt.model.caraunt.User;
import com.zq.caraunt.utils.ConfigHelper;
import com.zq.common.other.StringUtils;
import com.zq.common.other.Toast;
import com.zq.controls.dialog.MyProgressDialog;

public class UpdatePwdActivity extends BaseActivity implements OnClickListener {

	EditText etOldPwd,etPwd, etPwd2;
	private TextView layout_tv_title;
	User user;
 	/**
 	 * Trimmed new password from the latest submit attempt.
 	 */
 	String pwd;
	MyProgressDialog dialog;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.usercenter_updatepwd_layout);
		initBackView();
		InitControlsAndBind();
	}

	/**
	 * Kept in a field so the success button's listener can dismiss the dialog.
	 */
	private MyAlertDialog customDialog;

	private void InitControlsAndBind() {
		layout_tv_title = ((TextView) findViewById(R.id.layout_tv_title));
		TextView layout_tv_ok = (TextView) findViewById(R.id.layout_tv_ok);
		layout_tv_ok.setText("提交");
		layout_tv_ok.setVisibility(View.VISIBLE);
		layout_tv_ok.setOnClickListener(this);
		dialog = new MyProgressDialog(this, null);
		etOldPwd = (EditText) findViewById(R.id.layout_et_oldpwd);
		etPwd = (EditText) findViewById(R.id.layout_et_newpwd);
		etPwd2 = (EditText) findViewById(R.id.layout_et_pwd2);
		user = ConfigHelper.GetUserInfo(this);

		// Read once here to set the title text, which onPostExecute later uses to tell the two
		// modes apart.
		if (UserCenterActivity.hasPwd) {
			layout_tv_title.setText("修改登录密码");
		} else {
			layout_tv_title.setText("设置登录密码");
			etPwd.setHint("登录密码");
			etPwd2.setHint("确认密码");
			etOldPwd.setVisibility(View.GONE);
			findViewById(R.id.tv_line1).setVisibility(View.GONE);
		}

	}

	@Override
	public void onClick(View v) {
		// Any of these three view ids triggers the submit checks.
		if (v.getId() == R.id.layout_tv_ok
				|| v.getId() == R.id.layout_btn_more
				|| v.getId() == R.id.layout_btn_add) {
			String oldpwd = etOldPwd.getText().toString().trim();
			// The old password is required only in change mode; in set mode that field is hidden
			// and may stay empty.
			if (StringUtils.isEmpty(oldpwd) && UserCenterActivity.hasPwd) {
				Toast.ToastMessage(this, "请输入当前密码");
			} else {
				pwd = etPwd.getText().toString().trim();
				if (StringUtils.isEmpty(pwd)) {
					if (UserCenterActivity.hasPwd)
						Toast.ToastMessage(this, "请输入新密码");
					else
						Toast.ToastMessage(this, "请输入登录密码");
				} else {
					// Measured after trimming, with 6 to 16 characters accepted: "12345" (5) fails
					// and a 16-character password passes.
					if (pwd.length() < 6 || pwd.length() > 16) {
						Toast.ToastMessage(this, "新密码长度为6-16个字符");
					} else {
						String pwd2 = etPwd2.getText().toString().trim();
						if (StringUtils.isEmpty(pwd2)) {
							if (UserCenterActivity.hasPwd)
								Toast.ToastMessage(this, "请输入确认新密码");
							else
								Toast.ToastMessage(this, "请输入确认密码");

						} else {
							if (!pwd2.equals(pwd)) {
								Toast.ToastMessage(this, "两次密码输入不一致");
							} else {
								// Reusing the old password is rejected only in change mode.
								if (oldpwd.equals(pwd)
										&& UserCenterActivity.hasPwd)
									Toast.ToastMessage(this, "新密码不可与原密码相同");
								else {
									// The mode code goes as the last argument of ChangePwd: "0"
									// means change and "1" means set.
									if (UserCenterActivity.hasPwd)
										new UpdatePwd().execute("0");
									else {
										new UpdatePwd().execute("1");

									}
								}
							}
						}

					}
				}
			}

		}
	}

	class UpdatePwd extends AsyncTask<String, Integer, Current> {

		@Override
		protected Current doInBackground(String... params) {
			// Re-reads and trims all three fields instead of using the saved pwd; in set mode the
			// hidden old-password text is still sent.
			return ZQFactory.Instance()
					.CreateUser()
					.ChangePwd(
							user.getUserId(),
							etOldPwd.getText().toString().trim(),
							etPwd.getText().toString().trim(),
							etPwd2.getText().toString().trim(),
							user.getUserCode(), params[0]);

		}

		@Override
		protected void onPostExecute(Current result) {
			// The progress dialog is closed first, whatever the outcome.
			dialog.cancel();
			if (result == null)
				Toast.ToastMessage(UpdatePwdActivity.this, "操作失败，请稍后再试");
			else {
				// A ret of "0" shows the server's message; any ret other than "0" or "1" only
				// closes the progress dialog.
				if ("0".equals(result.getRet()))
					Toast.ToastMessage(UpdatePwdActivity.this, result.getMsg());
				else if ("1".equals(result.getRet())) {
					// Set before closing, so a later visit to this screen opens in change mode.
					UserCenterActivity.hasPwd = true;
					if (layout_tv_title.getText().toString().startsWith("设置")) {
						Toast.ToastMessage(UpdatePwdActivity.this,
								"设置密码成功，以后可使用手机+密码登录");
						finish();
					} else if (layout_tv_title.getText().toString()
							.startsWith("修改")) {

						// In change mode the screen closes only after the user taps the confirm
						// button in this dialog.
						customDialog = new MyAlertDialog(
								UpdatePwdActivity.this);
						customDialog.setTitle("设置成功");
						customDialog.setMessage("新的登录密码已经成功设置，请使用新密码登录！");
						customDialog.setNegativeButton("确定",
								new OnClickListener() {
									public void onClick(View v) {
										customDialog.dismiss();
										finish();
									}
								});
					}
				} 
				super.onPostExecute(result);
			}
		}

		@Override
		protected void onPreExecute() {
			dialog.setBackClick(dialog, this, false);
			dialog.show();
			super.onPreExecute();
		}

	}
}
