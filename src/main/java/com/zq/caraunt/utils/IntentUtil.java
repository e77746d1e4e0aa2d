/*
 * Static helpers that build an Intent for a screen, attach the extras that screen reads by string
 * key, and start it, mostly from an Activity so the slide animations or a request code can apply.
 * Helpers that expect a reply pass either a fixed code (101 or 1) or a ZQConfig constant, so the
 * caller's onActivityResult must test the same value. JumpByPush and PushStartPage route a push
 * message or a raw address to the matching screen. ShowActivityWebView fetches activity data off
 * the UI thread before opening a web page with parameters. No state is kept between calls; each
 * method works only on its arguments.
 */
package com.zq.caraunt.utils;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.view.View;

import com.zq.caraunt.R;
import com.zq.caraunt.activity.WebViewActivity;
import com.zq.caraunt.activity.carstop.CarStopDetailActivity;
import com.zq.caraunt.activity.carstop.CarStopLineActivity;
import com.zq.caraunt.activity.carstop.ConfirmReserveOrderActivity;
import com.zq.caraunt.activity.carstop.ReserveCarDetailActivity;
import com.zq.caraunt.activity.carstop.ReserveResultActivity;
import com.zq.caraunt.activity.carstop.ZQPayActivity;
import com.zq.caraunt.activity.usercenter.AddressAddActivity;
import com.zq.caraunt.activity.usercenter.AddressPCDActivity;
import com.zq.caraunt.activity.usercenter.AddressUpdateActivity;
import com.zq.caraunt.activity.usercenter.BindBlogActivity;
import com.zq.caraunt.activity.usercenter.BindEmailActivity;
import com.zq.caraunt.activity.usercenter.BindPhineActivity;
import com.zq.caraunt.activity.usercenter.LoginActivity;
import com.zq.caraunt.activity.usercenter.LoginWoShareActivity;
import com.zq.caraunt.activity.usercenter.MobileVaildActivity;
import com.zq.caraunt.activity.usercenter.PayPwdActivity;
import com.zq.caraunt.activity.usercenter.User2DCodeActivity;
import com.zq.caraunt.activity.usercenter.UserInfoActivity;
import com.zq.caraunt.asynctask.PushTask;
import com.zq.caraunt.asynctask.UnReadMsgTask;
import com.zq.caraunt.asynctask.UpdateSystemMsg;
import com.zq.caraunt.config.MyApplication;
import com.zq.caraunt.config.ZQConfig;
import com.zq.caraunt.factory.ZQFactory;
import com.zq.caraunt.model.UrlInfo;
import com.zq.caraunt.model.caraunt.User;
import com.zq.caraunt.model.company.ActivitiesInfo;
import com.zq.caraunt.model.company.ActivityResult;
import com.zq.caraunt.model.usercenter.AddressInfo;
import com.zq.caraunt.push.NotificationDetailsActivity;
import com.zq.caraunt.push.PushLogInfo;
import com.zq.caraunt.push.PushSqlite;
import com.zq.caraunt.qrcode.ProgressDialogSecondDomainName;
import com.zq.common.encode.BTS;
import com.zq.common.other.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class IntentUtil {
	/**
	 * 从右边进入这个activity
	 */
	public static void LeftIn(Activity activity){
		// overridePendingTransition only affects the transition that was just requested, so call
		// this straight after startActivity; the new screen slides in from the right while the old
		// one slides out to the left.
		activity.overridePendingTransition(R.anim.push_right_in,R.anim.push_left_out);
	}
	
	/**
	 * @Description  退出当前activity
	 */
	public static void RightOut(Activity activity){
		// Mirror of LeftIn for going back: call it right after finish() so the closing screen
		// slides out to the right and the one below slides in from the left.
		activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
	}
	
	/**
	 * 打开一个新的activity,这个activity将从右边进入
	 */
	public static void ShowActivity(Activity activity,Class<?> tarActivity){
		Intent intent=new Intent(activity, tarActivity);
		activity.startActivity(intent);
		// LeftIn runs after startActivity because the animation override applies to the most
		// recent start.
		LeftIn(activity);
	}	
	
	public static void ShowActivity(Activity activity,Class<?> tarActivity, String className){
		Intent intent=new Intent(activity, tarActivity);
		// Same as the two-argument form, but also carries a caller-chosen "className" string for
		// the target to read.
		intent.putExtra("className", className);
		activity.startActivity(intent);
		LeftIn(activity);
	}
	
	public static void ShowActivityAndFinish(Activity activity,Class<?> tarActivity){
		// ShowActivity already applies the slide, and the caller is finished only after the new
		// screen is launched, so back navigation will not return to it.
		ShowActivity(activity, tarActivity);
		activity.finish();
		
	}
	
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public static void ShowActivityForResult(Fragment activity,Class<?> tarActivity){
		Intent intent = new Intent(activity.getActivity(), tarActivity);
		// Starting through the Fragment sends the result to the fragment's own onActivityResult
		// with the fixed request code 101. The fragment must be attached, since getActivity() is
		// used both for the Intent and for the animation.
		activity.startActivityForResult(intent, 101);
		LeftIn(activity.getActivity());
	}
	public static void ShowActivityForResult(Activity activity,Class<?> tarActivity){
		Intent intent = new Intent(activity, tarActivity);
		// Records the caller's simple class name, e.g. "LoginActivity", so the caller does not
		// have to pass it; the Fragment overload does not add this extra.
		intent.putExtra("className",activity.getClass().getSimpleName());
		activity.startActivityForResult(intent, 101);
		LeftIn(activity);
	}
	
	/**
	 * 打开一个新的activity,带返回码
	 * @param activity
	 * @param tarActivity 要打开的activity
	 * @param requestCode
	 */
	public static void ShowActivityForResult(Activity activity,Class<?> tarActivity,int requestCode){
		Intent intent=new Intent(activity, tarActivity);
		// Unlike the other two overloads, the request code comes from the caller and no
		// "className" extra is added.
		activity.startActivityForResult(intent, requestCode);
		LeftIn(activity);
	}
	
	/**
	 * 打开webView
	 */
	public static void ShowWebView(Context activity,String url){
		Intent intent=new Intent(activity, WebViewActivity.class);
		intent.putExtra("stloadurl2014", url);
		// Takes a plain Context, so no slide animation is applied here; the other web view helpers
		// add a title, a "what" value or a share flag under keys WebViewActivity reads.
		activity.startActivity(intent);	
	}
	
	//打开webView,是否显示带有分享按钮
	public static void ShowWebView(Context activity,String url,boolean isShare) {
		Intent intent=new Intent(activity, WebViewActivity.class);
		intent.putExtra("stloadurl2014", url);
		// Same URL key as the plain form plus the isShare flag; when false the extra is still
		// present, holding false.
		intent.putExtra("isShare", isShare);
		activity.startActivity(intent);	
	}
	/**
	 * 显示登录界面
	 * @param activity
	 */
	public static void ShowLogin(Activity activity){
		Intent intent=new Intent(activity, LoginActivity.class);
		// Opened for a result under ST_LOGIN_REQUEST_CODE and without the slide animation, unlike
		// ShowActivity.
		activity.startActivityForResult(intent,ZQConfig.ST_LOGIN_REQUEST_CODE);	
	}
	
	public static void ShowCompanyWebView(Activity activity,int preferentID,String what,String title)
	{
		Intent intent=new Intent(activity, WebViewActivity.class);
		// This variant passes an id instead of a URL, so the page is identified by
		// "STproductid2014" together with "what".
		intent.putExtra("STproductid2014", preferentID);
		intent.putExtra("what", what);
		intent.putExtra("sttitlekey2014", title);
		activity.startActivity(intent);			
	}
	
	public static void ShowIndexWebView(Activity activity,String url,String title,String what)
	{
		Intent intent=new Intent(activity, WebViewActivity.class);
		intent.putExtra("what", what);
		intent.putExtra("stloadurl2014", url);
		intent.putExtra("sttitlekey2014", title);

		activity.startActivity(intent);	
	}
	
	public static void ShowIndexWebView(Activity activity,String url,String title)
	{
		Intent intent=new Intent(activity, WebViewActivity.class);
		intent.putExtra("stloadurl2014", url);
		intent.putExtra("sttitlekey2014", title);

		activity.startActivity(intent);	
	}
	
	//带参数
	public static void ShowWebViewAndParams(Activity activity,String url,String title,String companyid,User user,String logo){
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
		// The query is extended only for a user with a non-empty name; otherwise the URL opens
		// unchanged. getUserName() is dereferenced, so it must be non-null whenever user is.
		if(user!=null&&user.getUserName().length()>0){
			// With no stored password, a marker built from "NotPwd;" and the current time to the
			// millisecond is sent in its place.
			String pwd = "NotPwd;" + format.format(new Date());
			if (StringUtils.isNotEmpty(user.getLoginPassword())) {
				pwd = user.getLoginPassword();
			}
			// "?" starts the query when the URL has none, and "&" appends otherwise: "a.html"
			// becomes "a.html?user=..." and "a.html?x=1" becomes "a.html?x=1&user=...". Each value
			// goes through BTS.encodeBTS first.
			url = url + (url.indexOf("?")!=-1?"&":"?") + "user=" + 
					BTS.encodeBTS(user.getUserName()) + "&pwd=" + BTS.encodeBTS(pwd) + "&cid=" + BTS.encodeBTS(companyid);
		}
		
		Intent intent=new Intent(activity, WebViewActivity.class);
		// "what" is always "longguang" here, whatever the caller passes.
		intent.putExtra("what", "longguang");
		intent.putExtra("shareLogo", logo);
		intent.putExtra("stloadurl2014", url);
		intent.putExtra("sttitlekey2014", title);

		activity.startActivity(intent);	
	}
	
	/**
	 * 显示登录界面
	 * @param activity
	 * @param flag
	 */
	public static void ShowLogin(Activity activity,int flag){
		// Unlike the one-argument ShowLogin, this opens LoginWoShareActivity and passes the flag,
		// but it replies under the same ST_LOGIN_REQUEST_CODE, so the caller cannot tell the two
		// apart by code alone.
		Intent intent=new Intent(activity, LoginWoShareActivity.class);
		intent.putExtra("STloginflag2014", flag);
		activity.startActivityForResult(intent,ZQConfig.ST_LOGIN_REQUEST_CODE);	
	}
	/**
	 * 用户的二维码信息显示Activity
	 */
	@SuppressLint("SimpleDateFormat")
	public static void ShowUser2DCode(Activity activity,String nickname,String code){
		Intent intent=new Intent(activity, User2DCodeActivity.class);
		intent.putExtra("nickname", nickname);
		intent.putExtra("2dcode", code);
		activity.startActivity(intent);		
	}	
	/**
	 * 显示绑定QQ界面;StrQQ 绑定qq的id
	 */
	public static void ShowBindQQ(Activity activity,String StrQQ){
		Intent intent=new Intent(activity, BindBlogActivity.class);
		// QQ and Sina binding open the same BindBlogActivity and differ only in the extra key:
		// "stbindqq" here and "stbindsian" below.
		intent.putExtra("stbindqq", StrQQ);
		activity.startActivityForResult(intent,ZQConfig.ST_REQUEST_CODE);
	}
	/**
	 * 显示绑定新浪微博界面； StrSina  绑定新浪id
	 */
	public static void ShowBindSina(Activity activity,String StrSina){
		Intent intent=new Intent(activity, BindBlogActivity.class);
		intent.putExtra("stbindsian", StrSina);
		activity.startActivityForResult(intent,ZQConfig.ST_REQUEST_CODE);
	}
	
	public static void ShowBindEmail(Activity activity,String StrEmail){
		Intent intent=new Intent(activity,  BindEmailActivity.class);
		intent.putExtra("stbindemail", StrEmail);
		activity.startActivityForResult(intent,ZQConfig.ST_REQUEST_CODE);
	}
	
	public static void ShowBindMobile(Activity activity,String StrMobile){
		Intent intent=new Intent(activity,  BindPhineActivity.class);
		intent.putExtra("stbindmobile", StrMobile);
		activity.startActivityForResult(intent,ZQConfig.ST_REQUEST_CODE);
	}
	
	public static void ShowUpdatePayPwd(Activity activity,int flag){
		Intent intent=new Intent(activity, PayPwdActivity.class);
		// Same target and flag key as ShowPayPwd, but this one waits for a result under
		// ST_REQUEST_CODE.
		intent.putExtra("STloginflag2014", flag);
		activity.startActivityForResult(intent,ZQConfig.ST_REQUEST_CODE);	
	}
	
	public static void ShowMobileValidWithMobile(Activity activity,int stateionKey,int SendFpwdKey,String strMobileKey){

		// The MobileVaildActivity helpers differ only in which extras they set; keys a helper
		// omits are absent from its intent, and all reply under ST_REQUEST_CODE.
		Intent intent=new Intent(activity, MobileVaildActivity.class);
		intent.putExtra("STAETIONKEY2014", stateionKey);
	    intent.putExtra("STSENDFPWDKEY2014", SendFpwdKey);
	    intent.putExtra("stmobilekey2014", strMobileKey);
		activity.startActivityForResult(intent,ZQConfig.ST_REQUEST_CODE);	
	}	
	
	/**
	 * Description 调用MobileVaildActivity activity
	 */
	public static void ShowMobileValid(Activity activity,int stateionKey,int SendFpwdKey){
		Intent intent=new Intent(activity, MobileVaildActivity.class);
		intent.putExtra("STAETIONKEY2014", stateionKey);
	    intent.putExtra("STSENDFPWDKEY2014", SendFpwdKey);
		activity.startActivityForResult(intent,ZQConfig.ST_REQUEST_CODE);	
	}
	
	/**
	 * Description 调用MobileVaildActivity的activity
	 */
	public static void ShowMobileValid(Activity activity,int stateionKey){
		Intent intent=new Intent(activity, MobileVaildActivity.class);
		intent.putExtra("STAETIONKEY2014", stateionKey);
		activity.startActivityForResult(intent,ZQConfig.ST_REQUEST_CODE);	
	}
	public static void ShowMobileValid(Activity activity,int stateionKey,int SendFpwdKey,String className){
		Intent intent=new Intent(activity, MobileVaildActivity.class);
		intent.putExtra("STAETIONKEY2014", stateionKey);
	    intent.putExtra("STSENDFPWDKEY2014", SendFpwdKey);
	    // Passes the caller-supplied "className" the same way the three-argument ShowActivity
	    // does.
	    intent.putExtra("className", className);
		activity.startActivityForResult(intent,ZQConfig.ST_REQUEST_CODE);	
	}

	
	public static void ShowAddressUpdate(Activity activity,AddressInfo info){
		Intent update_intent = new Intent(activity, AddressUpdateActivity.class);
		// This putExtra overload needs AddressInfo to be Serializable or Parcelable; the value
		// travels under the key "infosString".
		update_intent.putExtra("infosString",info);
		activity.startActivityForResult(update_intent,ZQConfig.ST_REQUEST_CODE);	
	}
	public static void ShowAddressAdd(Activity activity,boolean isAdd){
		Intent intent = new Intent(activity, AddressAddActivity.class);
		// isAdd is passed unchanged, under the same key, to both address screens.
		intent.putExtra("isAdd", isAdd);
		activity.startActivityForResult(intent,ZQConfig.ST_REQUEST_CODE);	
	}
	public static void ShowAddressPCD(Activity activity,boolean isAdd){
		Intent intent = new Intent(activity, AddressPCDActivity.class);
		intent.putExtra("isAdd", isAdd);
		activity.startActivityForResult(intent,ZQConfig.ST_REQUEST_CODE);	
	}
	
	public static void ShowIndexPreferents(Activity activity)
	{
	}
	
	//修改支付密码界面 
	public static void ShowPayPwd(Activity activity,int flag){
		Intent intent=new Intent(activity,  PayPwdActivity.class);
		intent.putExtra("STloginflag2014", flag);
		// Started without a request code, so no result comes back, in contrast to
		// ShowUpdatePayPwd.
		activity.startActivity(intent);	
	}
	
	public static void JumpByPush(Activity activity,final PushLogInfo info,View v){
		User user = ConfigHelper.GetUserInfo(activity);
		// An unread message (isRead 0) is marked read in three places before any navigation: its
		// local PushSqlite row, the unread counter through UnReadMsgTask, and the server through
		// UpdateSystemMsg.
		if(info.getIsRead() == 0){
			PushSqlite.updateIsReadById(String.valueOf(info.getWebPushId()), "1");
			new UnReadMsgTask(activity,null,null).execute();
			String userId = "0";
			if (user != null) {
				// A missing user or an empty id falls back to "0", so a tap while logged out sends
				// "0" along with the push id.
				userId = StringUtils.isEmpty(user.getUserId()) ? "0" : user.getUserId();
			}
			new UpdateSystemMsg(userId, String.valueOf(info.getWebPushId())).execute();
			// v is the tapped row; hiding its layout_num badge updates the list at once. The null
			// check covers a row whose layout has no such view.
			View layoutNum = (View) v.findViewById(R.id.layout_num);
			if(layoutNum != null){
				layoutNum.setVisibility(View.GONE);
			}
		}
		
		// The cast requires the app's Application class to be MyApplication.
		MyApplication controller = (MyApplication) activity.getApplication();
		Intent mIntent = null;
		int pushId = info.getPushid();
		switch (info.getPtype()) {
		case 4:		// 通知
				// Any open NotificationDetailsActivity is finished first, so tapping another
				// notice replaces it rather than stacking a second copy; types 4 and 6 take the
				// same path.
				controller.finishActivity(NotificationDetailsActivity.class);
				mIntent = new Intent(activity, NotificationDetailsActivity.class);
				mIntent.putExtra("NOTIFICATION_TITLE", info.getTitle());
				mIntent.putExtra("NOTIFICATION_MESSAGE", info.getContent());						
				activity.startActivity(mIntent);
			break;
		case 6:
				controller.finishActivity(NotificationDetailsActivity.class);
				mIntent = new Intent(activity, NotificationDetailsActivity.class);
				mIntent.putExtra("NOTIFICATION_TITLE", info.getTitle());
				mIntent.putExtra("NOTIFICATION_MESSAGE", info.getContent());						
				activity.startActivity(mIntent);
			break;
		case 31:
		case 32:	
		case 39:
			// For these types the push id is handed to PushTask, and nothing is started here
			// directly.
			new PushTask(activity, pushId).execute();
			break;
		case 34:
			mIntent.putExtra("from", true);
			mIntent.putExtra("isSuccess", true);
			mIntent.putExtra("STwaitconfirmtype2014", 0);
			mIntent.putExtra("STwaitconfirmid2014", String.valueOf(info.getPushid()));
			activity.startActivity(mIntent);
			break;
		case 17: // 跳转到用户信息
			// The existing user info screen is closed and then reopened with the slide, so the
			// stack holds a single copy.
			controller.finishActivity(UserInfoActivity.class);
			IntentUtil.ShowActivity(activity, UserInfoActivity.class);
			break;		
		// Other types still get the read marking above but open nothing.
		default:
			break;
		}
	}
	
	public static void PushStartPage(Context context,String value){
		if(!value.contains("http://") && !value.contains("https://")){
			value = "http://"+value;
		}
		// Three routes are tried in order: addresses accepted by UrlFighter.isFLDUrl go through
		// UrlFighter, those accepted by isSLDUrl go to ProgressDialogSecondDomainName, and
		// anything else loads in WebViewActivity.
		if(UrlFighter.isFLDUrl(value)){
			UrlInfo info = UrlFighter.superFighterFirst(value);
			UrlFighter.returnIntent(context, info, value);
		}else if(UrlFighter.isSLDUrl(value)){
			Intent intent = new Intent(context, ProgressDialogSecondDomainName.class);
			intent.putExtra("url", value);
			context.startActivity(intent);
		}else{
			Intent intent = new Intent(context, WebViewActivity.class);
			intent.putExtra("stloadurl2014", value);
			context.startActivity(intent);
		}
	}
	
	public static void ShowActivityWebView(final Activity activity,final String activityID,final User user){
		// LoadTask is a local class so it can capture activity, activityID and user; they are
		// declared final so the class can use them.
		class LoadTask extends AsyncTask<Void, Integer, ActivityResult>{

			@Override
			protected ActivityResult doInBackground(Void... params) {
				// Runs on a worker thread, so the lookup does not block the UI.
				return ZQFactory.Instance().CreateActivities().GetActivities(activityID);
			}

			@Override
			protected void onPreExecute() {
				super.onPreExecute();
			}
			
			@Override
			protected void onPostExecute(ActivityResult result) {
				super.onPostExecute(result);
				// onPostExecute runs on the UI thread. Only a non-null result whose ret is "0"
				// opens the page; a null result or any other ret ends without feedback.
				if(result!=null&&result.getRet().equals("0")){
					ActivitiesInfo info = result.getInfo();
					// Murl becomes the page address and Faceimg the share logo, and the captured
					// user is used to add the query parameters.
					IntentUtil.ShowWebViewAndParams(activity, info.getMurl(), info.getTitle(), info.getCompanyid(),user,info.getFaceimg());
				}
			}
		}
		
		new LoadTask().execute();
	}
	
	public static void ShowCarStopLineActivity(Activity activity, String providerId) {
		// Defaults the type to 1.
		ShowCarStopLineActivity(activity, providerId, 1);
	}
	
	public static void ShowCarStopLineActivity(Activity activity, String providerId, int type) {
		Intent intent = new Intent(activity, CarStopLineActivity.class);
		intent.putExtra("id", providerId);
		intent.putExtra("type", type);
		activity.startActivity(intent);
	}
	
	public static void ShowCarStopLineActivity(Activity activity, String providerId, int type, String cityCode) {
		Intent intent = new Intent(activity, CarStopLineActivity.class);
		intent.putExtra("id", providerId);
		intent.putExtra("type", type);
		// Same as the three-argument form, plus a "cityCode" extra.
		intent.putExtra("cityCode", cityCode);
		activity.startActivity(intent);
	}
	
	public static void ShowCarStopDetailActivity(Activity activity, String ProviderId) {
		Intent intent = new Intent(activity, CarStopDetailActivity.class);
		intent.putExtra("id", ProviderId);
		activity.startActivity(intent);
	}
	
	public static void ShowCarStopOrderActivity(Activity activity, String ProviderId) {
		Intent intent = new Intent(activity, ConfirmReserveOrderActivity.class);
		intent.putExtra("id", ProviderId);
		activity.startActivity(intent);
	}
	
	public static void ShowCarStopOrderDetailActivity(Activity activity, String serviceId) {
		Intent intent = new Intent(activity, ReserveCarDetailActivity.class);
		intent.putExtra("id", serviceId);
		activity.startActivity(intent);
	}
	
	public static void ShowCarStopOrderDetailActivity(Context activity, String serviceId, boolean isNew) {
		Intent intent = new Intent(activity, ReserveCarDetailActivity.class);
		intent.putExtra("id", serviceId);
		// FLAG_ACTIVITY_NEW_TASK is needed when the Context is not an Activity, such as a service
		// or receiver; pass isNew as true in that case.
		if(isNew)intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		activity.startActivity(intent);
	}
	
	public static void ShowCarStopOrderResultActivity(Activity activity, int result) {
		Intent intent = new Intent(activity, ReserveResultActivity.class);
		intent.putExtra("reserve", result);
		activity.startActivity(intent);
	}
	
	public static void ShowCarOrderPay(Activity activity, String payurl) {
		Intent intent = new Intent(activity, ZQPayActivity.class);
		intent.putExtra("payurl", payurl);
		// Request code 1 here, not ST_REQUEST_CODE, so the caller's onActivityResult must check
		// for 1.
		activity.startActivityForResult(intent, 1);
	}
	
	public static void CallPhone(Activity activity, String phone) {
		Intent in2 = new Intent();
		in2.setAction(Intent.ACTION_VIEW);
		// ACTION_VIEW with a tel: URI such as "tel:12345" shows the number in an app that handles
		// it, usually the dialer, without placing the call.
		in2.setData(Uri.parse("tel:"+phone));
		activity.startActivity(in2);
	}
}
