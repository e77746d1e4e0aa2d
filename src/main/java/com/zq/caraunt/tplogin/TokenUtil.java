/*
 * Keeps one shared SinaWeibo platform and one QZone platform and starts user-info requests on
 * them. Init must run first, because every other method uses the static fields it sets.
 */
package com.zq.caraunt.tplogin;

import android.content.Context;

import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qzone.QZone;

/**
 * 新浪微博、QQ平台管理类
 * 
 *
 */
public class TokenUtil {

	private static SinaWeibo sina;
	private static QZone qZone;

	/**
	 * 初始化新浪微博和QQ平台
	 * 
	 * @param content
	 */
	public static void Init(Context content) {
		sina = new SinaWeibo(content);
		qZone = new QZone(content);
	}

	public static void SinaToken(PlatformActionListener listener) {
		sina.setPlatformActionListener(listener);
		sina.SSOSetting(false);
		// The result arrives only through the listener set above.
		sina.showUser(null);
	}

	public static SinaWeibo getSinaWeibo() {
		return sina;
	}

	public static void QQToken(PlatformActionListener listener) {
		qZone.setPlatformActionListener(listener);
		qZone.showUser(null);
	}

	public static QZone getQZone() {
		return qZone;
	}

}
