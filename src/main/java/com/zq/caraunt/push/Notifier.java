/*
 * Builds and posts a system notification for one push message. notify first decodes the message
 * according to its URI prefix. If notifications are enabled, it may show a toast, applies the
 * sound and vibration settings, and attaches a PendingIntent that starts IsRunningService with the
 * push id, the type and the original NOTIFICATION_* fields. Each constructor call sets the static
 * NotificationManager, and canle() uses it later to clear every notification.
 */
package com.zq.caraunt.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.zq.caraunt.R;
import com.zq.push.service.ZQPush;

import java.util.Map;
import java.util.Random;

public class Notifier {

	private final static String LOGTAG = "Notifier";

	private Context context;
	private SharedPreferences sharedPrefs;
	/**
	 * Shared by all instances and seeded with the current time. It supplies both the PendingIntent
	 * request codes and the "new:" notification ids.
	 */
	private final static Random random = new Random(System
			.currentTimeMillis());

	private String jsonString;

	// 通知
	private static NotificationManager notificationManager;

	/**
	 * 通知控制的构造方法
	 * 
	 * @param context
	 *            调用通知的上下文
	 */
	public Notifier(Context context) {
		this.context = context;
		this.sharedPrefs = context.getSharedPreferences(
				"client_preferences", Context.MODE_PRIVATE);
		notificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
	}

	// 发送手机的通知
	public void notify(String notificationId, String notificationApiKey,
			String notificationTitle, String notificationMessage,
			String notificationUri) {
		// set notification information

		Log.d(LOGTAG, "receive message = " + notificationMessage);
		String pushType = "";
		String pushid = "";
		jsonString = notificationMessage;
		// A "chat:" URI keeps only the decoded chat text. A "new:" URI takes content, type and
		// pushid from the decoded map. Any other URI leaves the message as received, with an empty
		// push id and type.
		switch (uriType(notificationUri)) {
		case 1:
			// chat
			notificationMessage = PushService.getMessage(jsonString);
			break;
		case 4:
			// new
			Map<String, String> map = PushService.getMessageFor(jsonString);
			notificationMessage = map.get("content");
			pushType = map.get("type");
			pushid = map.get("pushid");
			break;
		}
		Log.d(LOGTAG, "notificationId=" + notificationId);
		Log.d(LOGTAG, "notificationApiKey=" + notificationApiKey);
		Log.d(LOGTAG, "notificationTitle=" + notificationTitle);
		Log.d(LOGTAG, "notificationMessage=" + notificationMessage);
		Log.d(LOGTAG, "notificationUri=" + notificationUri);

		//判断设置
		if (ZQPush.isNotificationEnabled(context)) {

			if (ZQPush.isNotificationToastEnabled(context)) {
				Toast.makeText(context, notificationMessage,
						Toast.LENGTH_LONG).show();
			}

			Notification mNotification = new Notification();
			mNotification.icon=R.drawable.notification_icon;
			mNotification.defaults = Notification.DEFAULT_LIGHTS;

			if (ZQPush.isNotificationSoundEnabled(context)) {
				mNotification.defaults |= Notification.DEFAULT_SOUND;
			}
			if (ZQPush.isNotificationVibrateEnabled(context)) {
				mNotification.defaults |= Notification.DEFAULT_VIBRATE;
			}

			mNotification.flags |= Notification.FLAG_AUTO_CANCEL;
			mNotification.when = System.currentTimeMillis();
			mNotification.tickerText = notificationMessage;
			
			Intent intent = new Intent(context, IsRunningService.class);
			intent.putExtra("pushid",pushid);
			intent.putExtra("type",pushType);
			intent.putExtra("NOTIFICATION_ID", notificationId);
			intent.putExtra("NOTIFICATION_API_KEY", notificationApiKey);
			intent.putExtra("NOTIFICATION_TITLE", notificationTitle);
			intent.putExtra("NOTIFICATION_MESSAGE", notificationMessage);
			intent.putExtra("NOTIFICATION_URI", notificationUri);
			
			// A random request code gives each notification its own PendingIntent. Without it,
			// FLAG_UPDATE_CURRENT would overwrite the extras of an earlier notification that is
			// still showing.
			PendingIntent mPendingIntent = PendingIntent.getService(context, random.nextInt(),
					intent, PendingIntent.FLAG_UPDATE_CURRENT);

			mNotification.setLatestEventInfo(context, notificationTitle,
					notificationMessage, mPendingIntent);
			
			
			// Chat notifications share the tag "chat:" and id 0, so each one replaces the one
			// before. "new:" notifications get a random id and stack up. URI type 0 posts nothing.
			switch ( uriType( notificationUri ) ) {
		case 1 :// chat
			notificationManager.notify("chat:", 0,
					mNotification);
			break;
		case 4 :// new
			notificationManager.notify("new:", random.nextInt(), mNotification);
			break;
		}

		} else {
			Log.w(LOGTAG, "Notificaitons disabled.");
		}
	}

	/**
	 * 清除所有系统通知
	 */
	public static void canle() {
		// Does nothing until a Notifier has been constructed in this process.
		if (notificationManager != null)
			notificationManager.cancelAll();
	}

	public int uriType( String uriString ) {
		if( uriString.startsWith( "chat:" ) )
			return 1;
		else if( uriString.startsWith( "new:" ) )
			return 4;
		else
			return 0;
	}

}
