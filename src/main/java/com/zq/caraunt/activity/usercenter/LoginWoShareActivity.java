/*
 * Finishes a third-party account flow run by the inherited WoShareCarAuntActivity and turns its
 * result into an app login or account binding. When the base class reports success, the Login type
 * goes to the server's RLoginUser call and then to setLoginResult. The Bind type links the
 * returned openId to the locally stored user through BindThird. Each outcome sets an activity
 * result code from ZQConfig and closes the screen through the application, so the caller can read
 * the outcome. Cookies are cleared when the screen is destroyed.
 */
package com.zq.caraunt.activity.usercenter;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.zq.caraunt.R;
import com.zq.caraunt.config.MyApplication;
import com.zq.caraunt.config.ZQConfig;
import com.zq.caraunt.dal.CarAuntDao;
import com.zq.caraunt.model.caraunt.BindThirdResult;
import com.zq.caraunt.model.caraunt.LoginOrRegisterResult;
import com.zq.caraunt.model.caraunt.User;
import com.zq.caraunt.push.PushServiceTask;
import com.zq.caraunt.utils.AppUtil;
import com.zq.caraunt.utils.ConfigHelper;
import com.zq.common.count.ZQCount;
import com.zq.common.other.StringUtils;
import com.zq.common.other.Toast;
import com.zq.common.service.ZQHttpRestClient;
import com.zq.push.service.ZQPush;
import com.zenleren.woshare.activity.WoShareCarAuntActivity;
import com.zenleren.woshare.entiy.WoShareEnum;
import com.zenleren.woshare.entiy.WoShareParam;
import com.zenleren.woshare.entiy.WoShareResult;

public class LoginWoShareActivity extends WoShareCarAuntActivity {

	public static final String LoginType = "LoginType";
	User user;
	private MyApplication application;
	private final String TAG = "LoginWoShareActivity ";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		application = (MyApplication) getApplication();
		// Registering with the application is what lets every exit path below close this screen
		// through application.finishActivity.
		application.addActivity(this);

		// The "param" extra is cast to WoShareParam and handed to the inherited InitWoShareView,
		// which builds the third-party view from it.
		WoShareParam param = (WoShareParam) getIntent().getSerializableExtra(
				"param");
		InitWoShareView(param);

		// goBackButton is an inherited field; its clicks reach clickListener, which checks the
		// view id before going back.
		goBackButton.setOnClickListener(clickListener);

	}

	private View.OnClickListener clickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			if (v.getId() == R.id.GSBtnGoback) {
				DoBack();
			}

		}
	};

	@Override
	public void success(final WoShareResult result) {
		// A null result is handled exactly like a failure callback. Result types other than Login
		// or Bind send no request.
		if (result == null) {
			fail();
		} else {
			if (result.getWoShareType() == WoShareEnum.Login) {
				CarAuntDao.GetInstance(null).RLoginUser(this,
						result.getUserCode(), result.getNickName(), null,
						result.getPic(), result.getLoginType(),
						result.getOpenId(),
						new ZQHttpRestClient.IHttpResult<LoginOrRegisterResult>() {

							@Override
							public void onHttpSuccess(LoginOrRegisterResult t) {
								setLoginResult(t, result);
							}
						});
			} else if (result.getWoShareType() == WoShareEnum.Bind) {
				// Binding needs an existing local account, because the openId is attached to the
				// stored user's code.
				user = ConfigHelper.GetUserInfo(this);
				CarAuntDao.GetInstance(null).BindThird(this,
						user.getUserCode(), result.getOpenId(),
						result.getLoginType(),
						new ZQHttpRestClient.IHttpResult<BindThirdResult>() {

							@Override
							public void onHttpSuccess(BindThirdResult t) {
								if (t != null && t.getResult() != null) {
									// SafeInt falls back to 0, so any state other than "1", such
									// as "0", null or an unparseable string, counts as a failed
									// bind.
									if (StringUtils.SafeInt(t.getState(), 0) != 1) {
										setResult(ZQConfig.ST_BIND_FAIL);
										application
												.finishActivity(LoginWoShareActivity.this);
									} else {
										// On success the caller gets the bound platform id in the
										// "platform" extra together with ST_BIND_SUCCESS.
										Intent intent = new Intent();
										intent.putExtra("platform", t
												.getResult().getPlatformId());
										setResult(
												ZQConfig.ST_BIND_SUCCESS,
												intent);
										application
												.finishActivity(LoginWoShareActivity.this);
									}
								} else {
									Toast.ToastMessage(
											LoginWoShareActivity.this,
											getResources().getString(
													R.string.str_error));
									setResult(ZQConfig.ST_BIND_FAIL);
									application
											.finishActivity(LoginWoShareActivity.this);
								}
							}
						});
			}

			// The base success handler runs as soon as the request is started, before the
			// asynchronous response arrives.
			super.success(result);
		}
	}

	@Override
	public void fail() {
		// The screen is closed first, then the base failure handling runs.
		application.finishActivity(this);
		super.fail();
	}

	// 登陆回调
	protected void setLoginResult(LoginOrRegisterResult result,
			WoShareResult shareResult) {
		// A missing response or body logs out locally with DoLogout(this, false), shows the
		// generic error and closes without setting a result.
		if (result == null || result.getResult() == null) {
			AppUtil.DoLogout(this, false);
			Toast.ToastMessage(LoginWoShareActivity.this, getResources()
					.getString(R.string.str_error));
			application.finishActivity(LoginWoShareActivity.this);
		} else {
			int state = StringUtils.SafeInt(result.getState(), 0);
			// A state of 0 or less, including an unparseable one that SafeInt turns into 0, opens
			// LoginWoShareReusltActivity with a failure message instead of returning a result
			// directly.
			if (state <= 0) {
				AppUtil.DoLogout(this, false);
				Intent intent = new Intent(LoginWoShareActivity.this,
						LoginWoShareReusltActivity.class);
				intent.putExtra("result", "登录失败");
				startActivity(intent);
				application.finishActivity(this);

			} else {
				User user = result.getResult().getUserInfo();
				// On success, the share result and the user info are stored before push
				// registration, the device bind and the login count event use the new user's code
				// and id.
				ConfigHelper.SetWoshareResult(this, shareResult);
				ConfigHelper.SetUserInfo(this, result.getResult());
				new PushServiceTask(LoginWoShareActivity.this).execute();
				ZQPush.devBind(this, user.getUserCode());
				ZQCount.getInstance().pushEvent(user.getUserId(),
						ZQCount.EventType.USER_LOGIN_COUNT);
				Log.i("loginwoshare", "resultCode=100");
				Intent intent = new Intent();
				intent.putExtra("JSloginsuccess2014", 1);
				// The caller sees ST_LOGIN_SUCCESS and the "JSloginsuccess2014" extra set to 1.
				setResult(ZQConfig.ST_LOGIN_SUCCESS, intent);
				application.finishActivity(LoginWoShareActivity.this);
			}
		}
	}

	private void DoBack() {
		// Going back always reports ST_LOGIN_FAIL to the caller.
		setResult(ZQConfig.ST_LOGIN_FAIL);
		application.finishActivity(this);
	}

	@Override
	public void onBackPressed() {
		// The default back handling runs first, then DoBack sets the fail result and closes
		// through the application.
		super.onBackPressed();
		DoBack();
	}
	@Override
	protected void onDestroy() {
		System.out.println("-----------clearCache");
		// The inherited clearCookies runs before the base onDestroy on every destruction, whatever
		// the outcome was.
		clearCookies();
		super.onDestroy();
	}
}
