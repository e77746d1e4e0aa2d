/*
 * Reads the running app's own version name, package name and version code from PackageManager.
 * Each method looks up its own package with flags 0 and returns a default when that lookup throws.
 */
package com.zq.push.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class AppUtil {
	
	public static String getPackageVersion(Context context){
		// An empty string is returned if the package lookup fails.
		String version = "";
		try {
			PackageManager pm = context.getPackageManager();
			PackageInfo info = pm.getPackageInfo(context.getPackageName(), 0);
			version = info.versionName;
		} catch (Exception e) {
			
		}
		return version;
	}
	/**
	 * 获取自身包名
	 * @param context
	 * @return
	 */
	public static String getPackageName(Context context){
		String version = "";
		try {
			PackageManager pm = context.getPackageManager();
			PackageInfo info = pm.getPackageInfo(context.getPackageName(), 0);
			version = info.packageName;
		} catch (Exception e) {
			
		}
		return version;
	}
	/**
	 * 获取自身版本号
	 * @param context
	 * @return
	 */
	public static int getPackageCode(Context context){
		// Starts at 1, so a failed lookup reports version code 1 rather than 0.
		int versionCode=1;
		try {
			PackageManager pm = context.getPackageManager();
			PackageInfo info = pm.getPackageInfo(context.getPackageName(), 0);
			versionCode =info.versionCode;
		} catch (Exception e) {
		}
		return versionCode;
	}
}
