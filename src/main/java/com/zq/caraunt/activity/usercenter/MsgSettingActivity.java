/*
 * Lets the user switch push notification categories on and off. Each checkbox maps to a push type
 * code: 99 is the master switch, 1 shop, 2 service, 3 system, 4 sound and 5 vibration. On start,
 * the locally stored PushState is shown first. LoadDateTask then reads the server's list, where
 * each listed type means "off", updates the boxes and PushState, and starts or stops the push
 * service. After that, each toggle goes through onCheckedChanged, which may ask for confirmation,
 * and UpdateDateTask writes the new state locally and sends it to the server.
 */
package com.zq.caraunt.activity.usercenter;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zq.caraunt.R;
import com.zq.caraunt.activity.BaseActivity;
import com.zq.caraunt.dialog.MyAlertDialog;
import com.zq.caraunt.factory.ZQFactory;
import com.zq.caraunt.model.UserResult;
import com.zq.caraunt.model.caraunt.User;
import com.zq.caraunt.utils.ConfigHelper;
import com.zq.common.other.StringUtils;
import com.zq.common.other.Toast;
import com.zq.controls.dialog.MyProgressDialog;
import com.zq.push.model.PushInfo;
import com.zq.push.model.PushInfoResult;
import com.zq.push.service.ZQPush;
import com.zq.push.utils.PushState;

/**
 * @ClassName: MsgSettingActivity
 * @Description: 消息接收设置
 */
public class MsgSettingActivity extends BaseActivity implements
		View.OnClickListener, CompoundButton.OnCheckedChangeListener {

	CheckBox switchbutton_newmsg;
	CheckBox switchbutton_shop;
	CheckBox switchbutton_service;
	CheckBox switchbutton_sysmsg;
	CheckBox switchbutton_sound;
	CheckBox switchbutton_vibration;

	LoadDateTask ldt;
	UpdateDateTask udt;
	LinearLayout layout;
	User user;
	/**
	 * Set by the dialog's cancel button just before it re-checks the box, so the onCheckedChanged
	 * call caused by that revert is ignored once.
	 */
	boolean isExit = false;
	/**
	 * Stays true until the server load finishes, so the setChecked calls made by settingState and
	 * LoadDateTask do not send updates.
	 */
	boolean isFirst = true;
	/**
	 * Tracks whether the master switch is on. It controls whether the per-type layout is shown.
	 */
	boolean isOpen = true;
	boolean isOpenServer = true;
	boolean isOpenShop = true;
	boolean isOpenbSys = true;
	boolean isOpenSound = true;
	boolean isOpenVibration = true;
	MyProgressDialog dialog;
	MyAlertDialog myAlertDialog;

	/**
	 * status ("1" on, "0" off) and pushType are written by onCheckedChanged and read later by
	 * UpdateDateTask on its background thread.
	 */
	String status;
	private StringBuilder typesStringBuilder;
	private String typesString;
	int pushType;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.usercenter_msgsetting_layout);

		System.gc();

		InitControlsAndBind();
	}

	private void InitControlsAndBind() {
		user = ConfigHelper.GetUserInfo(this);
		((TextView) findViewById(R.id.layout_tv_title)).setText("消息接收设置");
		dialog = new MyProgressDialog(this, "");
		ImageButton btnBack = (ImageButton) findViewById(R.id.layout_btn_back);
		switchbutton_newmsg = (CheckBox) findViewById(R.id.switchbutton_newmsg);
		switchbutton_shop = (CheckBox) findViewById(R.id.switchbutton_shop);
		switchbutton_service = (CheckBox) findViewById(R.id.switchbutton_service);
		switchbutton_sysmsg = (CheckBox) findViewById(R.id.switchbutton_sysmsg);
		switchbutton_sound = (CheckBox) findViewById(R.id.switchbutton_sound);
		switchbutton_vibration = (CheckBox) findViewById(R.id.switchbutton_vibration);
		layout = (LinearLayout) findViewById(R.id.layout_show);

		btnBack.setOnClickListener(this);

		switchbutton_newmsg.setOnCheckedChangeListener(this);
		switchbutton_shop.setOnCheckedChangeListener(this);
		switchbutton_service.setOnCheckedChangeListener(this);
		switchbutton_sysmsg.setOnCheckedChangeListener(this);
		switchbutton_sound.setOnCheckedChangeListener(this);
		switchbutton_vibration.setOnCheckedChangeListener(this);

		// The locally stored state is shown right away. The server load started next overwrites it
		// when it completes.
		settingState();

		ldt = new LoadDateTask();
		ldt.execute(new User[] { user });

	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.layout_btn_back) {
			DoBack();
		}
	}

	private void DoBack() {
		finishActivity();
	}

	@Override
	public void onCheckedChanged(final CompoundButton buttonView,
			boolean isChecked) {
		if (isFirst) {
			return;
		}

		if (isExit) {
			isExit = false;
			return;
		}
		// msg stays empty for sound and vibration, so those boxes never ask for confirmation. For
		// example, unchecking shop sets pushType 1, status "0" and a message, which opens the
		// dialog. Checking any box never opens it.
		String msg = "";
		int id = buttonView.getId();
		if (id == R.id.switchbutton_newmsg) {
			pushType = 99;
			msg = "关闭新消息提醒将接收不到商品更新、服务提醒及系统消息的推送通知，确定关闭？";
		} else if (id == R.id.switchbutton_service) {
			pushType = 2;
			msg = "关闭服务信息将接收不到线上线下消费、生活服务的推送通知，确定关闭？";
		} else if (id == R.id.switchbutton_shop) {
			pushType = 1;
			msg = "关闭新品推送将接收不到商品、优惠、资讯发布的推送通知，确定关闭？";
		} else if (id == R.id.switchbutton_sound) {
			pushType = 4;
		} else if (id == R.id.switchbutton_sysmsg) {
			pushType = 3;
			msg = "关闭系统消息将接收不到消费确认、提醒、官方公告、版本更新等推送通知，确定关闭？";
		} else if (id == R.id.switchbutton_vibration) {
			pushType = 5;
		}
		status = isChecked ? "1" : "0";

		if (StringUtils.isNotEmpty(msg) && !isChecked) {
			myAlertDialog = new MyAlertDialog(this);
			myAlertDialog.setMessage(msg);
			myAlertDialog.setCanceledOnTouchOutside(false);
			myAlertDialog.setCancelable(false);
			// The positive button carries the cancel label. It reverts the box to checked and sets
			// isExit so that revert sends no update.
			myAlertDialog.setPositiveButton("取消", new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					isExit = true;
					buttonView.setChecked(true);
					myAlertDialog.dismiss();
				}
			});
			myAlertDialog.setNegativeButton("确定", new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Confirming only clears isOpen when the master box was the one unchecked. The
					// push service is stopped before the update is sent.
					if (isOpen) {
						if (buttonView.getId() == R.id.switchbutton_newmsg) {
							isOpen = false;
						}
					}
					if (pushType == 99) {
						ZQPush.stopPushService();
					}
					udt = new UpdateDateTask();
					udt.execute(new User[] { user });
					showBtn(isOpen);
					myAlertDialog.dismiss();
				}
			});
		} else {
			// This branch covers any box being checked and sound or vibration being unchecked.
			// Every such toggle sets isOpen back to true, so the layout is shown.
			if (!isOpen) {
				isOpen = true;
			}
			udt = new UpdateDateTask();
			udt.execute(new User[] { user });
			showBtn(isOpen);
		}
	}

	public void showBtn(boolean flag) {
		// The per-type layout is hidden while the master switch is off.
		if (!flag) {
			layout.setVisibility(View.GONE);
		} else {
			layout.setVisibility(View.VISIBLE);
		}
	}

	public void settingState() {
		// Array order is master, shop, service, sound, system, vibration; sound comes before
		// system here. A null array leaves the layout defaults untouched.
		boolean[] jj = PushState.getSettingState(getApplicationContext());
		if (jj != null) {
			showBtn(jj[0]);
			switchbutton_newmsg.setChecked(jj[0]);
			switchbutton_shop.setChecked(jj[1]);
			switchbutton_service.setChecked(jj[2]);
			switchbutton_sound.setChecked(jj[3]);
			switchbutton_sysmsg.setChecked(jj[4]);
			switchbutton_vibration.setChecked(jj[5]);
		}
	}

	@Override
	protected void onDestroy() {
		// Only the load task is cancelled on destroy.
		if (ldt != null) {
			ldt.cancel(true);
		}
		System.gc();
		super.onDestroy();
	}

	class LoadDateTask extends AsyncTask<User, Integer, PushInfoResult> {
		@Override
		protected PushInfoResult doInBackground(User... params) {
			// The user id is parsed to an int on the background thread before the push list is
			// requested.
			return ZQFactory.Instance().CreatePush().GetList(
					Integer.parseInt(params[0].getUserId()));
		}

		@Override
		protected void onPostExecute(PushInfoResult userResult) {
			// A null response only ends the initial-load phase, leaving the locally stored state
			// on screen.
			if (userResult == null) {
				isFirst = false;
			} else {
				typesStringBuilder = new StringBuilder();
				// A ret of "-1" is treated as an empty list, so every switch ends up on. Otherwise
				// the listed types are joined, for example types 1 and 99 become "1,99,".
				if (!userResult.getRet().equals("-1")) {
					if (userResult.getList() != null) {
						for (PushInfo p : userResult.getList()) {
							typesStringBuilder.append(p.getPushtype());
							typesStringBuilder.append(",");
						}
					}
				}
				typesString = StringUtils.SafeString(typesStringBuilder
						.toString());

				// a type listed by the server is switched off
				boolean tf = true;
				// Each type is turned on only if its code is absent from the joined string. With
				// "1,99,", shop and the master switch go off and the rest go on. Each result is
				// also saved to PushState under the name from ZQPush.typeToName.
				tf = typesString.indexOf("1") == -1 ? true : false;
				switchbutton_shop.setChecked(tf);
				PushState.writeState(getApplicationContext(),
						ZQPush.typeToName(1), tf);

				tf = typesString.indexOf("2") == -1 ? true : false;
				switchbutton_service.setChecked(tf);
				PushState.writeState(getApplicationContext(),
						ZQPush.typeToName(2), tf);

				tf = typesString.indexOf("3") == -1 ? true : false;
				switchbutton_sysmsg.setChecked(tf);
				PushState.writeState(getApplicationContext(),
						ZQPush.typeToName(3), tf);

				tf = typesString.indexOf("4") == -1 ? true : false;
				switchbutton_sound.setChecked(tf);
				PushState.writeState(getApplicationContext(),
						ZQPush.typeToName(4), tf);

				tf = typesString.indexOf("5") == -1 ? true : false;
				switchbutton_vibration.setChecked(tf);
				PushState.writeState(getApplicationContext(),
						ZQPush.typeToName(5), tf);

				tf = typesString.indexOf("99") == -1 ? true : false;
				switchbutton_newmsg.setChecked(tf);
				PushState.writeState(getApplicationContext(),
						ZQPush.typeToName(99), tf);
				// The master switch result decides both the layout's visibility and whether the
				// push service is started or stopped.
				showBtn(tf);
				if (tf) {
					ZQPush.startPushService(MsgSettingActivity.this, true);
				} else {
					ZQPush.stopPushService();
				}
				// isFirst is cleared only after all the setChecked calls, so none of them
				// triggered an update.
				isFirst = false;
			}
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}
	}

	class UpdateDateTask extends AsyncTask<User, Integer, UserResult> {

		@Override
		protected com.zq.caraunt.model.UserResult doInBackground(
				User... params) {

			// The local state is written before the server call and does not depend on the
			// server's reply. Turning the master switch on restarts the push service here.
			PushState.writeState(getApplicationContext(),
					ZQPush.typeToName(pushType),
					status.equals("1") ? true : false);
			if (pushType == 99 && status.equals("1")) {
				ZQPush.startPushService(MsgSettingActivity.this, true);
			}
			return ZQFactory.Instance().CreatePush().Switch(
					Integer.parseInt(params[0].getUserId()), pushType, status);
		}

		@Override
		protected void onPostExecute(UserResult userResult) {
			// The progress dialog is closed first. A null reply shows the generic error, ret "-1"
			// shows the server's message, and any other non-"0" ret is silent.
			dialog.cancel();
			if (userResult == null) {
				Toast.ToastMessage(MsgSettingActivity.this, MsgSettingActivity.this
						.getResources().getString(R.string.str_error));
			} else if (!userResult.getRet().equals("0")) {
				if (userResult.getRet().equals("-1")) {
					Toast.makeText(MsgSettingActivity.this,
							userResult.getMsg(), Toast.LENGTH_SHORT).show();
				}
			}
		}

		@Override
		protected void onPreExecute() {
			// The progress dialog is set up and shown before the background request starts.
			dialog.setBackClick(dialog, this, true);
			dialog.show();
			super.onPreExecute();
		}
	}
}
