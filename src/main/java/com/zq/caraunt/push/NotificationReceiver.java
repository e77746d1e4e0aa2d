/*
 * Receives push broadcasts and turns the matching ones into system notifications. onReceive
 * ignores any action other than NOTIFICATION_ACTION and reads the NOTIFICATION_* extras. It puts
 * the app's label in place of a missing or empty title. The message goes to Notifier only when its
 * API key equals the client name in the stored push configuration; any other key is just logged.
 */
package com.zq.caraunt.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.zq.caraunt.config.MyApplication;
import com.zq.push.model.PushServiceInfo;
import com.zq.push.utils.ZQPushConfig;

public final class NotificationReceiver extends BroadcastReceiver {

	private static final String LOGTAG = "NotificationReceiver";
	
	/**
	 * Set by BootUpService before the push service starts. Nothing in this class reads it.
	 */
	public static MyApplication application;	

    public static final String NOTIFICATION_ACTION = "com.zq.caraunt.pushaction";

	public NotificationReceiver() {
		Log.d(LOGTAG, LOGTAG + ".构造...");
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		Log.d(LOGTAG, LOGTAG + ".onReceive()...");

		String action = intent.getAction();
		Log.d(LOGTAG, "action=" + action);

		if (NOTIFICATION_ACTION.equals(action)) {
			// receive notification information from intent
			String notificationId = intent
			.getStringExtra("NOTIFICATION_ID");
			String notificationApiKey = intent
			.getStringExtra("NOTIFICATION_API_KEY");
			String notificationTitle = intent
			.getStringExtra("NOTIFICATION_TITLE");
			String notificationMessage = intent
			.getStringExtra("NOTIFICATION_MESSAGE");
			String notificationUri = intent
			.getStringExtra("NOTIFICATION_URI");

			Log.d(LOGTAG, "notificationId=" + notificationId);
			Log.d(LOGTAG, "notificationApiKey=" + notificationApiKey);
			Log.d(LOGTAG, "notificationTitle=" + notificationTitle);
			Log.d(LOGTAG, "notificationMessage=" + notificationMessage);
			Log.d(LOGTAG, "notificationUri=" + notificationUri);
			// A null title and an empty title both get the application label, so the notification
			// is not posted with a blank title.
			if(notificationTitle==null||notificationTitle.equals("")){
				notificationTitle=getApplicationName(context);
			}
			PushServiceInfo pushServiceInfo = ZQPushConfig.getPushInfo(context);
			// The API key carried in the message must match the configured client name exactly,
			// which filters out pushes meant for another client.
			if(notificationApiKey.equals(pushServiceInfo.getClientName())){
    		Notifier notifier = new Notifier(context);
    		notifier.notify(notificationId, notificationApiKey,notificationTitle, notificationMessage,
    				notificationUri);
			}else
				Log.d(LOGTAG, "信息出错="+pushServiceInfo.getClientName());		
		}
	}

	/** 获取应用程序名称 */
	public String getApplicationName(Context c) {
		// Gets the label from the PackageManager entry for this context's own package name.
		PackageManager packageManager = null;
		ApplicationInfo applicationInfo = null;
		try {
			packageManager = c.getApplicationContext()
					.getPackageManager();
			applicationInfo = packageManager.getApplicationInfo(c
					.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			applicationInfo = null;
		}
		String applicationName = (String) packageManager
				.getApplicationLabel(applicationInfo);
		return applicationName;
	}
}
