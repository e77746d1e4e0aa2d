/*
 * Builds the account settings screen: one click handler serves the exit button and every settings
 * row, and setup reads the stored user once and starts two background jobs. One job checks for an
 * app update and fills the update row; the other asks whether a login password exists and records
 * the answer in UserCenterActivity.hasPwd, which UpdatePwdActivity reads to pick its mode. Clicks
 * open other screens, raise confirmation dialogs for logout and cache clearing, or toggle push. A
 * push toggle runs UpdateDateTask, which saves and applies the new state behind the shared
 * progress dialog. That dialog is created in setup, so no task may start before setup runs.
 */
package com.zq.caraunt.activity.usercenter;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zq.caraunt.R;
import com.zq.caraunt.activity.BaseActivity;
import com.zq.caraunt.asynctask.IVersionUpdate;
import com.zq.caraunt.factory.ZQFactory;
import com.zq.caraunt.model.Current;
import com.zq.caraunt.model.UserResult;
import com.zq.caraunt.model.caraunt.User;
import com.zq.caraunt.utils.AppUtil;
import com.zq.caraunt.utils.ConfigHelper;
import com.zq.caraunt.utils.IntentUtil;
import com.zq.common.other.StringUtils;
import com.zq.common.other.Toast;
import com.zq.common.other.ZQActivity;
import com.zq.common.other.ZQAppControl;
import com.zq.common.tool.DataCleanManager;
import com.zq.common.update.MyAlertDialog;
import com.zq.common.update.UpdateManager;
import com.zq.common.update.VersionInfo;
import com.zq.controls.dialog.MyProgressDialog;
import com.zq.push.service.ZQPush;
import com.zq.push.utils.PushState;

public class SettingActivity extends BaseActivity implements OnClickListener {
	private final String TAG = "SettingActivity";
	private TextView tv_loginPwd;
	/**
	 * Holds the push on/off state that UpdateDateTask saves and applies; setup checks it from
	 * PushState for the stored user id.
	 */
	private CheckBox switchbutton_newmsg;
	boolean isExit = false;
	public RelativeLayout layout_paypwd;
	/**
	 * Loaded once in setup and may be null; UpdateDateTask is still handed this value but never
	 * reads its parameter.
	 */
	private User user;
	private TextView layout_tv_update;
	public ImageView layout_red_dot_pwd;
	/**
	 * Progress dialog shared by UpdateDateTask; the local dialog variables inside onClick hide
	 * this field within their blocks.
	 */
	private MyProgressDialog dialog;
	/**
	 * Kept in a field so the button listeners built inside onClick can dismiss the same dialog
	 * instance.
	 */
	MyAlertDialog myAlertDialog;
	String status;
	boolean isFirst = true,isOpen=true;
	int pushType;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be inflated before InitControlsAndBind, because every findViewById there
		// depends on it.
		setContentView(R.layout.usercenter_setting_layout);
		initBackView();
		InitControlsAndBind();
	}

	private void InitControlsAndBind() {
		dialog = new MyProgressDialog(this, null);
		layout_tv_update = (TextView) findViewById(R.id.layout_tv_update);
		TextView layout_tv_title = (TextView) findViewById(R.id.layout_tv_title);
		layout_tv_title.setText("设置");
		Button btnExit = (Button) findViewById(R.id.layout_btn_exit);
		switchbutton_newmsg = (CheckBox) findViewById(R.id.switchbutton_newmsg);
		RelativeLayout layout_sysmsg = (RelativeLayout) findViewById(R.id.layout_sysmsg);
		RelativeLayout layout_loginpwd = (RelativeLayout) findViewById(R.id.layout_loginpwd);
		layout_paypwd = (RelativeLayout) findViewById(R.id.layout_paypwd);
		RelativeLayout layout_update = (RelativeLayout) findViewById(R.id.layout_update);
		RelativeLayout layout_version = (RelativeLayout) findViewById(R.id.layout_version);
		RelativeLayout layout_agreement = (RelativeLayout) findViewById(R.id.layout_agreement);
		RelativeLayout layout_feedback = (RelativeLayout) findViewById(R.id.layout_feedback);
		layout_red_dot_pwd = (ImageView) findViewById(R.id.layout_red_dot_pwd);
		tv_loginPwd = (TextView) findViewById(R.id.tv_loginPwd);

		findViewById(R.id.layout_clean).setOnClickListener(this);
		btnExit.setOnClickListener(this);
		
		btnExit.setOnClickListener(this);
		layout_sysmsg.setOnClickListener(this);
		layout_loginpwd.setOnClickListener(this);
		layout_paypwd.setOnClickListener(this);
		layout_update.setOnClickListener(this);
		layout_version.setOnClickListener(this);
		layout_agreement.setOnClickListener(this);
		layout_feedback.setOnClickListener(this);
		switchbutton_newmsg.setOnClickListener(this);
		findViewById(R.id.layout_contact_us).setOnClickListener(this);

		// Read after all listeners are set; a null result leaves the push switch at its layout
		// default and skips the password query.
		user = ConfigHelper.GetUserInfo(this);

		// Silent check: a found version only changes the update row text, and no dialog appears
		// until the row is tapped.
		DoUpdate(false);
		
		if(user != null && StringUtils.isNotEmpty(user.getUserId())) {
			// The switch starts from the push state stored for this user id.
			switchbutton_newmsg.setChecked(PushState.isOpen(this.getApplicationContext(), user.getUserId()));
			// The result sets UserCenterActivity.hasPwd, which decides whether UpdatePwdActivity
			// opens in set mode or change mode.
			new HasPwdTask().execute(user.getUserId());
		} else {
			Log.e(TAG, "用户名不存在，需要先登录！");
		}
		
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	private void DoBack() {

		finishActivity();
	}

	@Override
	public void onClick(View v) {

		// Every click passes through this network check, so with no network even back, contact and
		// cache clearing do nothing.
		if (AppUtil.CheckNetworkState(this)) {
			switch (v.getId()) {
			case R.id.layout_btn_back:
				DoBack();
				break;
			case R.id.layout_contact_us: {
				// The phone number comes from the text shown on screen, and empty text means no
				// call is placed.
				String tel = ((TextView) findViewById(R.id.layout_tv_contact_tel))
						.getText().toString();
				if (!TextUtils.isEmpty(tel))
					ZQActivity.CallPhone(SettingActivity.this, tel);
			}
				break;
			case R.id.layout_btn_exit: {

				final MyAlertDialog dialog = new MyAlertDialog(this);
				dialog.setCancelable(true);
				dialog.setCanceledOnTouchOutside(true);
				dialog.setMessage("是否退出当前帐号？");
				// In each dialog here, the positive button slot carries the cancel action and the
				// negative slot carries the confirm action.
				dialog.setPositiveButton("取消", new OnClickListener() {

					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				});
				dialog.setNegativeButton("确定", new OnClickListener() {

					@Override
					public void onClick(View v) {
						dialog.dismiss();
						// Logs out first, then asks the application to finish the other open
						// activities.
						AppUtil.DoLogout(SettingActivity.this, true);
						application.finishOtherActivity();

					}
				});
				break;
			}
			case R.id.layout_clean: {

				final MyAlertDialog dialog = new MyAlertDialog(this);
				dialog.setCancelable(true);
				dialog.setCanceledOnTouchOutside(true);
				dialog.setMessage("清除缓存将清除图片、数据等资料，您确定要清除缓存吗？");
				dialog.setPositiveButton("取消", new OnClickListener() {

					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				});
				dialog.setNegativeButton("确定", new OnClickListener() {

					@Override
					public void onClick(View v) {
						dialog.dismiss();
						// Clears the external cache, then the internal cache, then the app's files
						// directory, and toasts success when done.
						DataCleanManager
								.cleanExternalCache(getApplicationContext());
						DataCleanManager
								.cleanInternalCache(getApplicationContext());
						DataCleanManager
								.cleanFiles(getApplicationContext());
						Toast.ToastMessage(SettingActivity.this, "成功清除缓存");
					}
				});
				break;
			}
			case R.id.layout_sysmsg:
				IntentUtil.ShowActivity(this, MsgSettingActivity.class);
				break;
			case R.id.layout_paypwd:
				IntentUtil.ShowPayPwd(this, 0);
				break;
			case R.id.layout_loginpwd:
				IntentUtil.ShowActivity(this, UpdatePwdActivity.class);
				break;
			case R.id.layout_update:
				DoUpdate(true);
				break;
			case R.id.layout_version:
				IntentUtil.ShowActivity(this, VersionExplainActivity.class);
				break;
			case R.id.layout_agreement:
				IntentUtil.ShowActivity(this, UserAgreementActivity.class);
				break;
			case R.id.layout_feedback:
				IntentUtil.ShowActivity(this, IdeaFeedbackActivity.class);
				break;
			case R.id.switchbutton_newmsg:
				// The click has already flipped the checkbox, so isChecked() is the new state and
				// unchecked means the user is turning push off.
				if(!switchbutton_newmsg.isChecked()) {
					myAlertDialog=new MyAlertDialog(this);
					myAlertDialog.setMessage("关闭消息提醒将接收不到任何推送通知，确定关闭？");
					myAlertDialog.setCanceledOnTouchOutside(false);
					// The dialog cannot be dismissed by back or an outside touch, so the user must
					// pick one of its two buttons.
					myAlertDialog.setCancelable(false);
					myAlertDialog.setPositiveButton("取消", new OnClickListener() {
						
						@Override
						public void onClick(View arg0) {
							// Cancel puts the switch back on and runs no task, so the stored state
							// stays as it was.
							switchbutton_newmsg.setChecked(true);
							myAlertDialog.dismiss();
						}
					});
					myAlertDialog.setNegativeButton("确定", new OnClickListener() {
						
						@Override
						public void onClick(View arg0) {
							// Push is stopped here, and UpdateDateTask stops it again after saving
							// false.
							ZQPush.stopPushService();
							udt = new UpdateDateTask();
							udt.execute(user);
							myAlertDialog.dismiss();
						}
					});
					
				} else {
					// Turning push on needs no confirmation and goes straight to the task.
					udt = new UpdateDateTask();
					udt.execute(user);
				}
				break;
			}
		}
	}
	/**
	 * Refers to the most recent toggle task; each toggle replaces it with a new one.
	 */
	UpdateDateTask udt;

	/**
	 * Asks whether the user has a login password and sets UserCenterActivity.hasPwd from the
	 * answer as the user centre's check does, so the login password row opens in the right mode.
	 */
	class HasPwdTask extends AsyncTask<String, Integer, Current> {

		@Override
		protected Current doInBackground(String... params) {
			// params[0] is the user id that setup passes in.
			return ZQFactory.Instance().CreateUser().IsHavePwd(params[0]);
		}

		@Override
		protected void onPostExecute(Current result) {
			// Only a message of "0" or "1" changes the flag; a null result or any other message
			// leaves it unchanged. For example, "1" sets it to true.
			if (result != null && ("0".equals(result.getMsg()) || "1".equals(result.getMsg()))) {
				UserCenterActivity.hasPwd = "1".equals(result.getMsg());
			}
		}
	}

	/**
	 * isShowDialog only decides whether a found update also opens the update dialog. An error
	 * leaves the row unchanged, and a forced update is handled the same way as an optional one.
	 */
	private void DoUpdate(final boolean isShowDialog) {

		AppUtil.DoUpdate(this, new IVersionUpdate() {

			@Override
			public void onUpdateError() {
			}

			@Override
			public void onMustUpdate(VersionInfo info) {
				setVersion(info, isShowDialog);
			}

			@Override
			public void onLastVersion() {
				layout_tv_update.setText("已是最新版");
				findViewById(R.id.layout_img_update).setVisibility(View.GONE);
			}

			@Override
			public void onHasUpdate(VersionInfo info) {
				setVersion(info, isShowDialog);
			}
		});
	}

	public void setVersion(VersionInfo version, boolean isShowDialog) {
		// Whether or not the dialog is shown, the row text becomes the version name and the update
		// image is hidden.
		if (isShowDialog)
			ZQAppControl.ShowUpdateManagerDialog(this, version,
					new UpdateManager.ILaterUpdate() {

						@Override
						public void onLaterUpdate() {
							System.out.println("onLaterUpdate");
						}
					});

		layout_tv_update
		.setText(version.getVersionname());
		findViewById(R.id.layout_img_update).setVisibility(View.GONE);
	}
	/**
	 * Returns null every time and ignores its User parameter; it reads the switch state directly.
	 */
	class UpdateDateTask extends AsyncTask<User, Integer, UserResult> {

		@Override
		protected UserResult doInBackground(User... params) {
			Context context_current = getApplicationContext();

			// Written under a fixed key with no user id, while setup reads state per user id
			// through PushState.isOpen.
			PushState.writeState(context_current,
					"SETTINGS_NOTIFICATION_ENABLED",
					switchbutton_newmsg.isChecked());

			if (switchbutton_newmsg.isChecked()) {
				ZQPush.startPushService(SettingActivity.this, true);
			} else {
				ZQPush.stopPushService();
			}
			return null;
		}

		@Override
		protected void onPostExecute(UserResult result) {
			dialog.cancel();
		}

		@Override
		protected void onPreExecute() {
			// Runs on the UI thread before doInBackground, so the progress dialog is already
			// visible while push starts or stops.
			dialog.setBackClick(dialog, this, false);
			dialog.show();
			super.onPreExecute();
		}

	}

}
