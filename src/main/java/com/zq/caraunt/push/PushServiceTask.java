/*
 * Fetches push server settings off the UI thread, then on the UI thread resolves the logged-in
 * account's user code and passes it, with those settings, to ZQPush to start the push service. The
 * stored context is used by onPostExecute for the account lookup and the service start.
 */
package com.zq.caraunt.push;

import android.content.Context;
import android.os.AsyncTask;

import com.zq.caraunt.R;
import com.zq.caraunt.config.ZQConfig;
import com.zq.caraunt.factory.ZQFactory;
import com.zq.caraunt.model.caraunt.CompanyLoginInfo;
import com.zq.caraunt.model.caraunt.User;
import com.zq.caraunt.utils.ConfigHelper;
import com.zq.push.model.PushInfoResult;
import com.zq.push.model.PushServiceResult;
import com.zq.push.service.ZQPush;

/**
 * 获取推送服务参数并开启服务
 */
public class PushServiceTask extends
		AsyncTask<Void, Integer, PushServiceResult> {

	private Context context;
	private PushInfoResult pushInfoResult;

	public PushServiceTask(Context context) {
		this.context = context;
	}

	@Override
	protected PushServiceResult doInBackground(Void... arg) {
		// The push host settings; null lets ZQPush fall back to its defaults.
		return ZQFactory.Instance().CreatePush().GetPushURL();
	}

	@Override
	protected void onPostExecute(PushServiceResult result) {
		// Stays null when no saved user or company info exists, and is then passed on as null.
		String userCode = null;
		// 获取当前用户身份是个人用户还是企业用户
		if (ConfigHelper.GetUserOrCompany(context) == 1) {
			// 取得登陆用户信息
			User userInfo = ConfigHelper.GetUserInfo(context);
			if (userInfo != null) {
				userCode = userInfo.getUserCode();
			}
		} else {
			// Any account type other than 1 is read as a company login.
			CompanyLoginInfo companyinfo = ConfigHelper
					.GetCompanyLoginInfo(context);
			if (companyinfo != null) {
				userCode = companyinfo.getUserCode();
			}
		}

		ZQPush.getPushAddressAndStartService(context, userCode,
				"com.zq.caraunt.pushaction", ZQConfig.CLIENT,
				R.drawable.notification_icon, result, pushInfoResult);
	}
}
