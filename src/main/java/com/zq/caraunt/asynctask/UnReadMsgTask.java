/*
 * Counts unread messages in the local push database on a background thread, then updates the
 * application's unread flag and the optional views on the UI thread.
 */
package com.zq.caraunt.asynctask;

import android.app.Activity;
import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

import com.zq.caraunt.config.MyApplication;
import com.zq.caraunt.model.caraunt.User;
import com.zq.caraunt.push.PushSqlite;
import com.zq.caraunt.utils.ConfigHelper;

/**
 * Recounts the signed-in user's unread messages: sets the application's unread flag and, when
 * given, shows the count in numView and the dot only while something is unread.
 */
public class UnReadMsgTask extends AsyncTask<Void, Void, Integer> {

    private final Activity activity;
    private final View dot;
    private final TextView numView;

    public UnReadMsgTask(Activity activity, View dot, TextView numView) {
        this.activity = activity;
        this.dot = dot;
        this.numView = numView;
    }

    @Override
    protected Integer doInBackground(Void... params) {
        // Without a stored user the count is 0, so the dot hides and the text reads "0".
        User user = ConfigHelper.GetUserInfo(activity);
        if (user == null) {
            return 0;
        }
        // The database is opened before the per-user query, from the application context rather
        // than the activity.
        PushSqlite.openDatabase(activity.getApplicationContext());
        return PushSqlite.queryAllUnread(user.getUserId());
    }

    @Override
    protected void onPostExecute(Integer count) {
        ((MyApplication) activity.getApplication()).setUnread(count > 0);
        if (dot != null) {
            // GONE frees the dot's space when nothing is unread; for example, 3 unread shows the
            // dot and "3".
            dot.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        }
        if (numView != null) {
            numView.setText(String.valueOf(count));
        }
    }
}
