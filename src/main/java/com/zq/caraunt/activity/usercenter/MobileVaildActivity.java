/*
 * Runs the screen where the user enters a phone number or email, asks the server for a
 * verification code, waits out a resend countdown and then submits the code for checking. Intent
 * extras read in InitControlsAndBind set validType, contentType and numType, and these choose the
 * titles, which of numberLayout or validLayout shows first, and what happens after a successful
 * check. A send goes onClick to SendTask, whose onPostExecute switches to validLayout and starts a
 * Timer. Each tick lowers secondCount and posts message 0 to handler on the UI thread. ValidTask
 * sends the code, and its result either finishes this screen with a result for the caller or opens
 * the next screen.
 */
package com.zq.caraunt.activity.usercenter;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zq.caraunt.R;
import com.zq.caraunt.config.MyApplication;
import com.zq.caraunt.config.ZQConfig;
import com.zq.caraunt.enums.SendControlEnum;
import com.zq.caraunt.enums.SendMethodEnum;
import com.zq.caraunt.enums.ValidEnum;
import com.zq.caraunt.factory.ZQFactory;
import com.zq.caraunt.model.UserResult;
import com.zq.caraunt.model.caraunt.User;
import com.zq.caraunt.utils.ConfigHelper;
import com.zq.caraunt.utils.IntentUtil;
import com.zq.common.other.StringUtils;
import com.zq.common.other.Toast;
import com.zq.controls.dialog.MyProgressDialog;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 手机验证码
 */
public class MobileVaildActivity extends Activity implements
		View.OnClickListener {
	
	/**
	 * Starting value only; InitControlsAndBind replaces it with the application's configured
	 * verify-code period before any countdown runs.
	 */
	int downCount = 60; // 倒计时总秒数，之后可以重新获取
	/**
	 * Lowered by the Timer thread and read by handler on the UI thread; set back to downCount when
	 * a countdown ends or the user backs out of the code step.
	 */
	int secondCount = 0; // 当前等待时间；
	MyProgressDialog dialog,Senddialog;
	int errorCount = 0;
	MyApplication application;
	String actionKey;
	TextView layout_tv_title; // title
	ImageButton btnBack; // 返回按钮
	Button btnSend; // 发送验证码
	ImageButton layout_btn_more; // 其它
	Button btnGet; // 获取验证码的按钮
	Button btnValid; // 验证验证码
	LinearLayout validLayout,linear_linke; // 验证码布局
	LinearLayout numberLayout; // 号码布局
	EditText layout_et_mobile, layout_et_validpwd,layout_et_email; // 手机号码，手机验证码，邮箱
	TextView layout_tv_mobile,tv_show,tv_title;
	TextView tv_linke;
	String className;
	Timer timer; // 计时器
	String mobile;
	User user;
	SendTask st;
	/**
	 * Compared against ValidEnum values and ZQConfig.ST_VALIDUSER to pick the mode; 0 when the
	 * intent carries no "STAETIONKEY2014" extra.
	 */
	int validType = 0;
	/**
	 * Sent with both the code request and the check; taken from the stored user, replaced by the
	 * intent value in BindUser mode, else 0.
	 */
	private int userid = 0;
	/**
	 * Tells the server what the code is for; defaults to Register unless an intent extra supplies
	 * a positive value.
	 */
	private int contentType = SendControlEnum.Register.GetTypeValue();
	/**
	 * Mobile by default; switched to Email when the mail extra is present, which also swaps the
	 * visible input field.
	 */
	private int numType = SendMethodEnum.Mobile.GetTypeValue();
	String carId;//车辆ID
	/**
	 * Created on the UI thread, so handleMessage can update btnGet, which the TimerTask thread may
	 * not touch directly.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == 0) {
				if (secondCount > 0) {
					btnGet.setText(String.format("%d秒后重新获取", secondCount));
					btnGet.setTextColor(getResources().getColor(R.color.cor19));
					btnGet.setBackgroundResource(R.drawable.button_mobile_vaild_light_gray);
				} else {
					setButtonGet();
					timer.cancel();
					timer.purge();
					secondCount = downCount;
				}
			}
		}
	};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.usercenter_mobilevalid_layout);
		System.gc();
		InitControlsAndBind();
	}

	private void InitControlsAndBind() {
		
		// Registering with the application lets the later application.finishActivity calls close
		// this screen.
		application = (MyApplication) getApplication();
		application.addActivity(this);
		layout_tv_title=(TextView) findViewById(R.id.layout_tv_title);
		layout_tv_title.setText("手机验证");
		validType = getIntent().getIntExtra("STAETIONKEY2014",0);
		dialog = new MyProgressDialog(this, "正在验证...");
		Senddialog = new MyProgressDialog(this, "");
		layout_tv_title = (TextView) findViewById(R.id.layout_tv_title);
		btnBack = (ImageButton) findViewById(R.id.layout_btn_back);
		layout_btn_more = (ImageButton) findViewById(R.id.layout_btn_more);
		btnSend = (Button) findViewById(R.id.layout_btn_send_validnumber);
		btnGet = (Button) findViewById(R.id.layout_btn_get_validnumber);
		btnValid = (Button) findViewById(R.id.layout_btn_validnumber);
		layout_et_mobile = (EditText) findViewById(R.id.layout_et_mobile);
		layout_et_validpwd = (EditText) findViewById(R.id.layout_et_validpwd);
		layout_tv_mobile = (TextView) findViewById(R.id.layout_tv_mobile);
		validLayout = (LinearLayout) findViewById(R.id.layout_valid);
		numberLayout = (LinearLayout) findViewById(R.id.layout_number);
		tv_linke=(TextView) findViewById(R.id.tv_linke);
		tv_show=(TextView) findViewById(R.id.tv_show);
		layout_et_email = (EditText) findViewById(R.id.layout_et_email);
		tv_title= (TextView) findViewById(R.id.tv_title);
		user=ConfigHelper.GetUserInfo(this);
		
		// secondCount must start at the full period so the first countdown shows the configured
		// length.
		downCount=application.getVerifyCodeUseful();
		secondCount=downCount;
		
		// 获取用户验证码所需时间
		btnGet.setText(String.format("%d秒", secondCount));
		btnGet.setTextColor(getResources().getColor(R.color.cor19));
		btnGet.setBackgroundResource(R.drawable.button_mobile_vaild_light_gray);
		
		// The stored user ID must be a decimal integer string; otherwise Integer.parseInt throws
		// and the screen fails to start.
		if(user!=null)
			userid=Integer.parseInt(user.getUserId());
		linear_linke=(LinearLayout) findViewById(R.id.linear_linke);
		if(validType==ValidEnum.Register.GetValidValue()) {
			linear_linke.setVisibility(View.VISIBLE);
			layout_tv_title.setText("用户注册");
		}
		layout_btn_more.setVisibility(View.INVISIBLE);
		// These checks run in order, so a later positive extra overrides an earlier one; with both
		// the SMS and mail extras set, the mail value wins.
		if(getIntent().getIntExtra("STSENDKEY2014",0)>0)//发送短信验证码
			contentType=getIntent().getIntExtra("STSENDKEY2014",0);
		if(getIntent().getIntExtra("STSENDFPWDKEY2014",0)>0)//发送短信验证码（用于找回密码）
			contentType=getIntent().getIntExtra("STSENDFPWDKEY2014",0);
		// Email mode reuses the mobile field, so the address typed here is sent exactly like a
		// phone number, with numType telling them apart.
		if(getIntent().getIntExtra("STSENDKMAILEY2014",0)>0) {//发送邮箱验证码
			contentType=getIntent().getIntExtra("STSENDKMAILEY2014",0);
			numType=SendMethodEnum.Email.GetTypeValue();
			layout_tv_title.setText("邮箱验证");
			layout_et_mobile.setVisibility(View.GONE);layout_et_email.setVisibility(View.VISIBLE);
		}
		if(StringUtils.isNotEmpty(getIntent().getStringExtra("className"))) {
			className=getIntent().getStringExtra("className");
			layout_tv_title.setText("绑定手机号码");
			tv_show.setVisibility(View.VISIBLE);
		}
		// Runs after the className check, so these titles replace the "bind phone" title set
		// there.
		if(validType==ValidEnum.BindMobile.GetValidValue()) {
			layout_tv_title.setText("绑定手机");
			tv_title.setText("已发送验证码到此号码");
			tv_show.setText("绑定手机号码，可以直接登录精致汕头，还可以将信息同步到示例公司旗下其他平台，与更多好友分享。");
			tv_show.setVisibility(View.VISIBLE);
		}else if(validType==ValidEnum.UpdateMobile.GetValidValue()) {
			layout_tv_title.setText("修改绑定手机");
			tv_title.setText("已发送验证码到此号码");
		}
		else if(validType==ValidEnum.BindMail.GetValidValue()) {
			layout_tv_title.setText("绑定邮箱");
			tv_title.setText("已发送验证码到此邮箱");
			tv_show.setText("绑定电子邮箱，可以直接登录精致汕头，还可以将信息同步到示例公司旗下其他平台，与更多好友分享。");
			tv_show.setVisibility(View.VISIBLE);
		}
		else if(validType==ValidEnum.UpdateMail.GetValidValue()) {
			layout_tv_title.setText("修改绑定邮箱");
			tv_title.setText("已发送验证码到此邮箱");
		}
		else if(validType==ValidEnum.FindPassword.GetValidValue()) {//找回密码
			layout_tv_title.setText("找回密码");
		} else if(validType ==ValidEnum.BindUser.GetValidValue()){//验证码绑定用户
			layout_tv_title.setText("手机验证");		
			contentType=getIntent().getIntExtra("STSENDKEY2014",0);
			userid=StringUtils.SafeInt(getIntent().getStringExtra("stvaliduserkey2014"), 0);
		} else if(validType==ValidEnum.CompanyUser.GetValidValue()) {//验证公司账号
			numberLayout.setVisibility(View.GONE);
			validLayout.setVisibility(View.VISIBLE);
			contentType=getIntent().getIntExtra("stcompanyuserkey2014",0);
			mobile = getIntent().getStringExtra("stmobilekey2014");
			layout_tv_mobile.setText(mobile);
			layout_tv_title.setText("填写验证码");
			carId=getIntent().getStringExtra("stcaridkey2014");
			new SendTask().execute(mobile);
		}
		tv_linke.setOnClickListener(this);
		btnBack.setOnClickListener(this);
		btnSend.setOnClickListener(this);
		btnGet.setOnClickListener(this);
		btnValid.setOnClickListener(this);	
		//修改支付密码
		if(validType==ValidEnum.UpdatePayPwd.GetValidValue()) {
			numberLayout.setVisibility(View.GONE);
			validLayout.setVisibility(View.VISIBLE);
			setButtonGet();		
			mobile = getIntent().getStringExtra("stmobilekey2014");	
			layout_et_mobile.setText(mobile);
			layout_tv_mobile.setText(mobile);		
			onClick(btnGet);
		
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.layout_btn_back:
			doBack();
			break;
		// Resends to the last target stored in mobile, without re-reading either input field.
		case R.id.layout_btn_get_validnumber:

			// 重新获取验证码
			st=new SendTask();
			st.execute(mobile);

			break;
		case R.id.layout_btn_send_validnumber:

			// 发送验证码
			if(layout_et_mobile.getVisibility()==View.VISIBLE){
				mobile = layout_et_mobile.getText().toString()
						.trim();
				if (StringUtils.isEmpty(mobile)) {
					Toast.makeText(this, "请输入手机号码",
							Toast.LENGTH_SHORT).show();
					break;
				}
				st=new SendTask();
				st.execute(mobile);
			}else if(layout_et_email.getVisibility()==View.VISIBLE){
				mobile = layout_et_email.getText().toString().trim();
				if (StringUtils.isEmpty(mobile)) {
					Toast.makeText(this, "请输入邮箱号码",Toast.LENGTH_SHORT).show();
					break;
				}
				st=new SendTask();
				st.execute(mobile);
			}
			
			break;
		case R.id.layout_btn_validnumber:

			// 填写验证码后，执行验证
			String validNumber = layout_et_validpwd.getText().toString()
					.trim();
			if (StringUtils.isEmpty(validNumber)) {
				Toast.makeText(MobileVaildActivity.this, "请输入验证码",
						Toast.LENGTH_SHORT).show();
				break;
			}
			// Checks against the target shown on the code screen, which SendTask set from mobile,
			// rather than the editable field.
			new ValidTask().execute(layout_tv_mobile.getText().toString(),
					validNumber);
			break;
		case R.id.tv_linke:
			Intent intent = new Intent(this,
					UserAgreementActivity.class);
			intent.putExtra("type", "2");
			startActivity(intent);
			break;
		}
	}

	/**
	 * Puts btnGet back in its clickable resend state; used when a countdown ends and when
	 * pay-password mode opens.
	 */
	private void setButtonGet() {
		btnGet.setEnabled(true);
		btnGet.setText("重新发送验证码");
		btnGet.setTextColor(getResources().getColor(R.color.black));
		btnGet.setBackgroundResource(R.drawable.button_mobile_vaild_dark_style);
	}

	/* 发送验证码 */
	class SendTask extends AsyncTask<String, Integer, UserResult> {
		@Override
		protected UserResult doInBackground(String... params) {
			return ZQFactory.Instance().CreateUser()
					.GenVerifyCode(userid, contentType,numType, params[0]);
		}

		@Override
		protected void onPostExecute(UserResult result) {
			super.onPostExecute(result);
			if(Senddialog.isShowing())
				Senddialog.cancel();
			// Only a non-null result whose ret is exactly "-1" counts as failure. A null result
			// still moves to the code step and starts the countdown, then shows a generic
			// send-failed toast.
			if (result != null && result.getRet().equals("-1")) {
				Toast.makeText(MobileVaildActivity.this, result.getMsg(), Toast.LENGTH_SHORT)
						.show();
			} else {
				setKeyboardFocus(layout_et_validpwd);
				
				layout_tv_title.setText("填写验证码");
				numberLayout.setVisibility(View.GONE);
				validLayout.setVisibility(View.VISIBLE);
				btnGet.setEnabled(false);// 不可以点击
				layout_tv_mobile.setText(mobile);
				// 开启倒计时
				timer = new Timer();
				timer.schedule(new TimerTask() {
					@Override
					public void run() {
						secondCount = secondCount - 1;
						handler.sendEmptyMessage(0);
					}
				}, 1000, 1000);
				if (result == null) {
					Toast.makeText(MobileVaildActivity.this, "发送验证码失败",
							Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(MobileVaildActivity.this, result.getMsg(), Toast.LENGTH_SHORT).show();
				}
			}
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Shows the progress dialog only if it is not already open, so a resend while it shows
			// does not open it twice.
			if(!Senddialog.isShowing())
			{
				Senddialog.setBackClick(Senddialog,this,true);
				Senddialog.show();
			}
		}
	}

	/* 验证验证码 */
	class ValidTask extends AsyncTask<String, Integer, UserResult> {
		@Override
		protected UserResult doInBackground(String... params) {
			return ZQFactory.Instance().CreateUser()
					.GSCheckCode(user != null ? user.getUserCode() : null, userid,numType, params[0],contentType,params[1]);
		}

		@Override
		protected void onPostExecute(UserResult result) {
			super.onPostExecute(result);
			dialog.cancel();
			if (result == null) {
				Toast.makeText(MobileVaildActivity.this, "验证失败", Toast.LENGTH_SHORT)
						.show();
			} else {
				// SafeInt maps a missing or non-numeric ret to -1, so such responses are handled
				// as failures and show the server message.
				int reg = StringUtils.SafeInt(result.getRet(), -1);
				if (reg == -1) {
					Toast.makeText(MobileVaildActivity.this, result.getMsg(), Toast.LENGTH_SHORT).show();
					
				} else if(validType ==ValidEnum.UpdatePayPwd.GetValidValue()) {//修改支付密码
					Toast.makeText(MobileVaildActivity.this, result.getMsg(), Toast.LENGTH_SHORT).show();
					IntentUtil.ShowUpdatePayPwd(MobileVaildActivity.this, 1);//1修改支付密码
					application.finishActivity(MobileVaildActivity.this);
				} else if(validType==ValidEnum.Register.GetValidValue()) {
					Toast.makeText(MobileVaildActivity.this, result.getMsg(), Toast.LENGTH_SHORT).show();			
					Intent intent = new Intent(MobileVaildActivity.this,
							LoginWoShareActivity.class);
					intent.putExtra("stopenflag", 1);
					startActivityForResult(intent, ZQConfig.ST_REQUEST_CODE);
				} else if(validType==ValidEnum.BindMobile.GetValidValue() || validType==ValidEnum.UpdateMobile.GetValidValue()) {//绑定手机和修改绑定手机
					Toast.makeText(MobileVaildActivity.this, "您已成功绑定手机", Toast.LENGTH_SHORT).show();
					Intent intent=null;
					if(StringUtils.isNotEmpty(getIntent().getStringExtra("className")) && getIntent().getStringExtra("className").equals("payPwdActivity"))
						intent = new Intent(MobileVaildActivity.this,PayPwdActivity.class);
					else
						intent = new Intent(MobileVaildActivity.this,BindPhineActivity.class);
					String validNumber = layout_et_validpwd.getText().toString()
							.trim();
					intent.putExtra("validNumber", validNumber);
					intent.putExtra("stmobilekey2014", layout_et_mobile.getText().toString());
					setResult(RESULT_CANCELED, intent);
					application.finishActivity(MobileVaildActivity.this);
				} else if(validType==ValidEnum.BindMail.GetValidValue() || validType==ValidEnum.UpdateMail.GetValidValue()) {//绑定邮箱和修改绑定邮箱
					Toast.makeText(MobileVaildActivity.this, "您已成功绑定邮箱", Toast.LENGTH_SHORT).show();
					Intent intent = new Intent(MobileVaildActivity.this,BindEmailActivity.class);
					String validNumber = layout_et_validpwd.getText().toString()
							.trim();
					intent.putExtra("validNumber", validNumber);
					intent.putExtra("email", layout_et_email.getText().toString());
					intent.putExtra("etemailkey2014", layout_et_email.getText().toString());
					setResult(RESULT_CANCELED, intent);
					application.finishActivity(MobileVaildActivity.this);
				} else if(validType==ValidEnum.FindPassword.GetValidValue()) {//找回密码
					Toast.makeText(MobileVaildActivity.this, result.getMsg(), Toast.LENGTH_SHORT).show();
					Intent intent = new Intent(MobileVaildActivity.this,ResetPwdActivity.class);
					intent.putExtra("stmobilekey2014", mobile);
					startActivityForResult(intent, ZQConfig.ST_REQUEST_CODE);
					application.finishActivity(MobileVaildActivity.this);
				} else if(validType ==ValidEnum.BindUser.GetValidValue()){//绑定用户
					setResult(validType);
					application.finishActivity(MobileVaildActivity.this);
				} else if(validType ==ValidEnum.CompanyUser.GetValidValue()){//公司账号不做处理
				
				}
				else if(validType ==ZQConfig.ST_VALIDUSER){//验证用户身份
					setResult(validType);
					application.finishActivity(MobileVaildActivity.this);
				}
			}
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			dialog.setBackClick(dialog,this,true);
			dialog.show();
		}
	}

	// 监听back键
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is always consumed and routed to doBack, so it never triggers the system's
		// default back handling.
		boolean result = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			doBack();
			result = true;
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A result carrying both number and password comes from the login screen opened after
		// registration, and is passed on to this screen's caller as ST_LOGIN_SUCCESS. Any other
		// non-null result goes back to number entry; null data changes nothing.
		if(data != null){
			if(StringUtils.isNotEmpty(data.getStringExtra("stmobilekey2014")) && StringUtils.isNotEmpty(data.getStringExtra("stpwdkey2014"))){
				Intent intent = new Intent(this,LoginWoShareActivity.class);
				intent.putExtra("stmobilekey2014", data.getStringExtra("stmobilekey2014"));
				intent.putExtra("stpwdkey2014", data.getStringExtra("stpwdkey2014"));
				MobileVaildActivity.this.setResult(ZQConfig.ST_LOGIN_SUCCESS, intent);
				application.finishActivity(MobileVaildActivity.this);
			}else{
				numberLayout.setVisibility(View.VISIBLE);
				validLayout.setVisibility(View.GONE);
				layout_tv_title.setText("用户注册");
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onDestroy() {
		System.gc();
		super.onDestroy();
	}

	public void doBack() {
		// On the code step, most modes return to number entry, reset the label to the full period
		// and stop the timer. Pay-password and company modes have no number step and just finish.
		if (validLayout.isShown()) {
			if (validType!=ValidEnum.UpdatePayPwd.GetValidValue() && validType!=ValidEnum.CompanyUser.GetValidValue()) {
				validLayout.setVisibility(View.GONE);
				numberLayout.setVisibility(View.VISIBLE);
				secondCount = downCount;
				btnGet.setText(String.format("%d秒后重新获取", secondCount));
				btnGet.setTextColor(getResources().getColor(R.color.cor19));
				btnGet.setBackgroundResource(R.drawable.button_mobile_vaild_light_gray);
				
				if (timer != null) {
					timer.purge();
					timer.cancel();
				}
				if(validType ==ValidEnum.Register.GetValidValue())
					layout_tv_title.setText("用户注册");
				else if(validType ==ValidEnum.BindMobile.GetValidValue())
					layout_tv_title.setText("绑定手机");
				else if(validType ==ValidEnum.BindMail.GetValidValue())
					layout_tv_title.setText("绑定邮箱");
				else if(validType ==ValidEnum.FindPassword.GetValidValue())
					layout_tv_title.setText("找回密码");
				else if(validType ==ValidEnum.UpdateMail.GetValidValue())
					layout_tv_title.setText("修改邮箱");
				else if(validType ==ValidEnum.UpdateMobile.GetValidValue())
					layout_tv_title.setText("修改手机");
			} else {
				application.finishActivity(MobileVaildActivity.this);
			}

		} else {
			// From number entry the screen finishes with RESULT_CANCELED; only the bind-phone and
			// bind-email modes attach an intent, and the rest pass null.
			Intent intent = null;
			if(validType ==ValidEnum.BindMobile.GetValidValue())
				intent = new Intent(MobileVaildActivity.this,BindPhineActivity.class);
			else if(validType ==ValidEnum.BindMail.GetValidValue())
				intent = new Intent(MobileVaildActivity.this,BindEmailActivity.class);
			setResult(RESULT_CANCELED, intent);
			application.finishActivity(MobileVaildActivity.this);
		}
	}

	/**
	 * Waits 100 ms so the newly shown code layout can be laid out. It then clears the field, makes
	 * it focusable and sends a down/up touch pair at the view's top-left corner, as a user tap
	 * would. The Handler binds to the calling thread's Looper, here the UI thread from
	 * onPostExecute.
	 */
	private static void setKeyboardFocus(final EditText primaryTextField) {
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				primaryTextField.setText("");
				primaryTextField.setFocusable(true);
				primaryTextField.setFocusableInTouchMode(true);
				primaryTextField.requestFocus();
				primaryTextField.requestFocusFromTouch();
				primaryTextField.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
						MotionEvent.ACTION_DOWN, 0, 0, 0));
				primaryTextField.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
						MotionEvent.ACTION_UP, 0, 0, 0));
			}
		}, 100);
	}
}
