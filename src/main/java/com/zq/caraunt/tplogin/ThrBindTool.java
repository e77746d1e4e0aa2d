/*
 * Drives QQ and Sina Weibo login through ShareSDK and keeps the resulting account details.
 * BindOrLogin starts a platform's user request via TokenUtil, which must already be initialised.
 * The SDK reports to listener, which closes the progress dialog, parses the exported platform
 * data, resizes the avatar URL and posts the info to handler. handler then sets numType, number,
 * nickName and headImg, which stay unset until that message has been handled.
 */
package com.zq.caraunt.tplogin;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.zq.controls.dialog.MyProgressDialog;

import java.util.HashMap;

/**
 * 第三方类型判断工具类
 * 
 *
 */
public class ThrBindTool {

	MyProgressDialog myProgressDialog;
	String className;
	/**
	 * Becomes 3 after a QQ result and 2 after a Weibo result.
	 */
	int numType;
	String headImg;
	String number;
	String nickName;
	Activity activity;

	SinaInfo sinaInfo = new SinaInfo();
	QQInfo qqInfo = new QQInfo();

	public ThrBindTool(Activity activity, MyProgressDialog myProgressDialog,
			String className) {
		super();
		this.activity = activity;
		this.myProgressDialog = myProgressDialog;
		this.className = className;
	}

	
	/**
	 * 绑定或者登录第三方
	 * 
	 * @param index
	 *            0是qq，1是微博
	 */
	public void BindOrLogin(int index) {
		// Cases 0 and 1 drop the saved authorisation first, so the user logs in again, while 4 and
		// 5 reuse it. Cases 2 and 3 only copy the cached info into the fields, using the user id
		// as the nickname and leaving number null.
		switch (index) {
		case 0:
			TokenUtil.getQZone().removeAccount();
			TokenUtil.QQToken(listener);
			break;
		case 1:
			TokenUtil.getSinaWeibo().removeAccount();
			TokenUtil.SinaToken(listener);
			break;
		case 2:
			number = null;
			numType = 3;
			nickName = qqInfo.getUserId();
			headImg = qqInfo.getIcon();
			break;
		case 3:
			number = null;
			numType = 2;
			nickName = sinaInfo.getUserId();
			headImg = sinaInfo.getIcon();
			break;
		case 4:// qq绑定登陆
			TokenUtil.QQToken(listener);
			break;
		case 5:// 微博绑定登陆
			TokenUtil.SinaToken(listener);
			break;
		}

	}



	public PlatformActionListener listener = new PlatformActionListener() {

		@Override
		public void onError(Platform paltform, int arg1, Throwable throwable) {
			if (myProgressDialog != null) {
				if (myProgressDialog.isShowing()) {
					myProgressDialog.cancel();
				}
			}
			System.out.println("错误");
		}

		@Override
		public void onComplete(Platform platform, int arg1,
				HashMap<String, Object> maps) {
			if (myProgressDialog != null) {
				if (myProgressDialog.isShowing()) {
					myProgressDialog.cancel();
				}
			}
			System.out.println("完成");
			String plName = platform.getName();
			Log.d("TAG", plName);
			if (plName.equals(SinaInfo.NAME)) {
				
				String exportData = platform.getDb().exportData();
				SinaInfo sinaUser = SinaInfo.parse(exportData);
				// 处理微博图片大小
				String icon = sinaUser.getIcon();
				// Swaps the size segment, so ".../50/x.jpg" becomes ".../180/x.jpg"; a URL without
				// "/50/" is left unchanged.
				sinaUser.setIcon(icon.replace("/50/", "/180/"));
				Message msg = new Message();
				msg.what = 0;
				msg.obj = sinaUser;
				handler.sendMessage(msg);

			} else if (plName.equals(QQInfo.NAME)) {
				QQInfo qqInfo2 = QQInfo.parse(platform.getDb().exportData());
				// 处理qq图片大小
				String icon = qqInfo2.getIcon();
				// Replaces everything after the last slash with 100, so ".../abc/30" becomes
				// ".../abc/100".
				qqInfo2.setIcon(new StringBuilder(icon.substring(0,
						icon.lastIndexOf("/"))).append("/100").toString());
				Message msg = new Message();
				msg.what = 1;
				msg.obj = qqInfo2;
				handler.sendMessage(msg);
			}
		}

		@Override
		public void onCancel(Platform platform, int arg1) {
			if (myProgressDialog != null) {
				if (myProgressDialog.isShowing()) {
					myProgressDialog.cancel();
				}
			}
			System.out.println("取消");
		}
	};



	/**
	 * Created with the no-argument constructor, so it runs on the Looper of the thread that built
	 * this tool; the fields are written there, not inside the SDK callback.
	 */
	public Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:// 微博登陆获得信息
				sinaInfo = (SinaInfo) msg.obj;
				numType = 2;
				number = sinaInfo.getUserId();
				nickName = sinaInfo.getNickname();
				headImg = sinaInfo.getIcon();
				break;
			case 1:// qq登陆获得信息
				qqInfo = (QQInfo) msg.obj;
				numType = 3;
				number = qqInfo.getUserId();
				nickName = qqInfo.getNickname();
				headImg = qqInfo.getIcon();
				Log.i("cao", "qq!cao!cao!cao!"+className);
				break;
			}
		}

	};

}
