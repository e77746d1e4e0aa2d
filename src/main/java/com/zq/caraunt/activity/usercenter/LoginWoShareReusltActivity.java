/*
 * Shows the text passed in the "result" extra, such as the failure message sent by
 * LoginWoShareActivity. Both the back button and the hardware back key log the user out locally
 * and return ST_LOGIN_FAIL.
 */
package com.zq.caraunt.activity.usercenter;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zq.caraunt.R;
import com.zq.caraunt.activity.BaseActivity;
import com.zq.caraunt.config.ZQConfig;
import com.zq.caraunt.utils.AppUtil;
import com.zq.common.other.StringUtils;

public class LoginWoShareReusltActivity extends BaseActivity {

	private TextView tv_tip;
	private Button btn_back;

	private final String TAG = "LoginWoShareReusltActivity";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gs_login_result);

		tv_tip = (TextView) findViewById(R.id.tv_tip);
		btn_back = (Button) findViewById(R.id.btn_back);

		// The "result" extra is passed through SafeString before it is displayed.
		tv_tip.setText(StringUtils.SafeString(getIntent().getStringExtra(
				"result")));
		btn_back.setOnClickListener(clickListener);

	}

	private View.OnClickListener clickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			if (v.getId() == R.id.btn_back) {
				DoBack();
			}

		}
	};

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// DoBack runs first for the back key, and the event is still passed on to the base
		// handler.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			DoBack();
		}
		return super.onKeyDown(keyCode, event);
	}

	private void DoBack() {
		// Local session data is cleared with the same DoLogout(this, false) call used in the login
		// failure path.
		AppUtil.DoLogout(this, false);
		setResult(ZQConfig.ST_LOGIN_FAIL);
		finishActivity();
	}

}
