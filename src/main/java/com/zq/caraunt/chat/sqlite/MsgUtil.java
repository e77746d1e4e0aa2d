package com.zq.caraunt.chat.sqlite;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.zq.caraunt.R;
import com.zq.caraunt.config.MyApplication;
import com.zq.caraunt.model.caraunt.User;
import com.zq.caraunt.push.PushLogActivity;
import com.zq.caraunt.push.PushSqlite;

/**
 * The status-bar notice of unread messages in the local message store (notification id 2),
 * opening the message list.
 */
public class MsgUtil {

    private static final int NOTIFY_ID = 2;

    /** Shows the notice when the user has unread messages stored. */
    public static void notifyNoRead(Context context, User user) {
        if (user == null) {
            return;
        }
        PushSqlite.openDatabase(context.getApplicationContext());
        show(context, PushSqlite.queryAllUnread(user.getUserId()), false, false);
    }

    /** A new message for receiveid was stored: marks unread and updates the notice. */
    public static void notify(MyApplication application, Context context, String receiveid, boolean sound, boolean vibrate) {
        application.setUnread(true);
        show(context, PushSqlite.queryAllUnread(receiveid), sound, vibrate);
    }

    public static void cancelNotify(int id, Context context) {
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(id);
    }

    private static void show(Context context, int count, boolean sound, boolean vibrate) {
        if (count <= 0) {
            return;
        }
        Intent intent = new Intent(context, PushLogActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pending = PendingIntent.getActivity(context, NOTIFY_ID, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        int defaults = (sound ? Notification.DEFAULT_SOUND : 0) | (vibrate ? Notification.DEFAULT_VIBRATE : 0);
        Notification notification = new Notification.Builder(context)
                .setSmallIcon(R.drawable.notification_icon)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText("您有" + count + "条未读消息")
                .setContentIntent(pending)
                .setDefaults(defaults)
                .setAutoCancel(true)
                .build();
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(NOTIFY_ID, notification);
    }
}
