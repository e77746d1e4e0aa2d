/*
 * Login chooser screen. It offers close, QQ (type 1), Sina (type 2), and a company login screen.
 * Social login goes through the static login method, which opens LoginWoShareActivity with request
 * code 1. onActivityResult turns the result code into closing with a result, clearing saved info,
 * or opening the agreement screen.
 */
package com.zq.caraunt.activity.usercenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zq.caraunt.R;
import com.zq.caraunt.activity.BaseActivity;
import com.zq.caraunt.activity.company.CompanyLoginActivity;
import com.zq.caraunt.config.UrlConfig;
import com.zq.caraunt.config.ZQConfig;
import com.zq.caraunt.utils.ConfigHelper;
import com.zq.caraunt.utils.IntentUtil;
import com.zenleren.woshare.entiy.WoShareEnum;
import com.zenleren.woshare.entiy.WoShareParam;

public class LoginActivity extends BaseActivity {
	private int loginType = 1;// 1qq 2 新浪

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login_layout);
		findViewById(R.id.layout_img_close).setOnClickListener(
				clickListener);
		findViewById(R.id.layout_login_qq).setOnClickListener(
				clickListener);
		findViewById(R.id.layout_login_weixin).setOnClickListener(clickListener);
		findViewById(R.id.layout_login_sina).setOnClickListener(
				clickListener);
		findViewById(R.id.layout_login_company).setOnClickListener(
				clickListener);
	}

	/**
	 * Each button sets loginType before calling login, so the field records the last chosen type.
	 */
	View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			int i = view.getId();
			if (i == R.id.layout_img_close) {
				finishActivity();
			} else if (i == R.id.layout_login_qq) {
				loginType = 1;
				login(LoginActivity.this, loginType);
			} else if (i == R.id.layout_login_weixin) {
			}else if (i == R.id.layout_login_sina) {
				loginType = 2;
				login(LoginActivity.this, loginType);
			} else if (i == R.id.layout_login_company) {
				// Company login is a separate screen, and its result also arrives in
				// onActivityResult.
				IntentUtil.ShowActivityForResult(LoginActivity.this,
						CompanyLoginActivity.class);
			}
		}
	};

	/** Opens the partner sign-in page of that login type for a result; the pay password screen uses it too. */
	static void login(Activity activity, int loginType) {
		WoShareParam param = new WoShareParam();
		// The same callback URL as in Login_Url, which the share login screen watches for.
		param.setCallBackUrl("http://www.callbackhost.example");
		// The "{0}" placeholder in Login_Url takes the login type. For example, Sina turns "{0}"
		// into "2".
		param.setLinkUrl(UrlConfig.Login_Url.replace("{0}",
				String.valueOf(loginType)));
		param.setWoShareType(WoShareEnum.Login);
		// The type is set both in the URL and on the param itself.
		param.setLoginType(loginType);
		Intent intent = new Intent(activity,
				LoginWoShareActivity.class);
		intent.putExtra("param", param);
		activity.startActivityForResult(intent, 1);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Codes are checked in this order. 11 returns ST_LOGIN_SUCCESS and closes, 12 clears
		// stored login info, ST_LOGIN_SUCCESS opens the agreement screen, and 122 is passed back
		// unchanged before closing.
		if (resultCode == 11) {
			setResult(ZQConfig.ST_LOGIN_SUCCESS);
			finishActivity();
		} else if (resultCode == 12) {
			ConfigHelper.ClearInfo(this);
		} else if (resultCode == ZQConfig.ST_LOGIN_SUCCESS) {
			IntentUtil.ShowActivityForResult(LoginActivity.this, WoshareAgreementAcitivty.class);
		}
		else if (resultCode == ZQConfig.ST_LOGIN_FAIL) {

		}
		else if (resultCode == 122){
			setResult(122);
			finishActivity();
		}

	}
}
