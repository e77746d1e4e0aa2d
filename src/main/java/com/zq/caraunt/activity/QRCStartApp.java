/*
 * Handles VIEW intents whose URI carries a "value" query parameter, keeping the value in a static
 * field shared with MainActivity. If the value is non-empty and getTaskRunning reports true for
 * this package, it navigates straight away through UrlFighter. Otherwise it starts MainActivity
 * with the QRCStartApp extra, and MainActivity's delayed runnable later calls startPage with the
 * same stored value. It finishes itself in both cases.
 */
package com.zq.caraunt.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.zq.caraunt.utils.UrlFighter;
import com.zq.common.other.CommonUtil;
import com.zq.common.other.StringUtils;
import com.zq.common.res.ZQPackage;

public class QRCStartApp extends BaseActivity {

	private static final String TAG = "QRCStartApp ";
	/**
	 * Static so that startPage, when called from MainActivity, sees the value read here.
	 */
	private static String vlaue ;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		vlaue =getWebVlaue(this);
		if(!TextUtils.isEmpty(vlaue) && CommonUtil.getTaskRunning(this, ZQPackage.getPackageName(this))){
			startPage(this);
		}else{
			Intent intent = new Intent(QRCStartApp.this,MainActivity.class);
			intent.putExtra("QRCStartApp", true);
			startActivity(intent);
		}
		finishActivity();
	}
	/**
	 * 获取网页上的值 
	 */
	public static String getWebVlaue(Activity activity){
		String qrc_value = null ;
		Intent i_getvalue = activity.getIntent(); 
		String action = i_getvalue.getAction(); 
		// Only ACTION_VIEW intents with data yield a value: a URI ending in "?value=abc" gives
		// "abc", and anything else gives null.
		if(Intent.ACTION_VIEW.equals(action)){ 
			Uri uri = i_getvalue.getData(); 
			if(uri != null ){ 
				qrc_value = uri.getQueryParameter("value");
			} 
		}
		System.out.println(TAG+" QRCSA " + "在 "+activity.getClass().getSimpleName()+"获取" );
		System.out.println(TAG+" QRCSA qrc_value = "+qrc_value );
		return qrc_value ;
	}
	
	/**
	 * 开始跳转
	 */
	public static void startPage(Context context){
		// A null or empty value returns without navigating.
		if(StringUtils.isEmpty(vlaue)){
			return ;
		}
		System.out.println(TAG+" QRCSA " + "在 "+context.getClass().getSimpleName()+"中执行跳转" );
		UrlFighter.urlToView(context, vlaue);
	}
}
