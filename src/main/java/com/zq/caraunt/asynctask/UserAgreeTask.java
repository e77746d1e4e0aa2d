/*
 * Reads the stored agreement version from preferences and asks the server for a newer agreement on
 * a background thread. On the UI thread, an answer with content sets the application's
 * unread-agreement flag.
 */
package com.zq.caraunt.asynctask;

import android.app.Activity;
import android.os.AsyncTask;

import com.zq.caraunt.config.MyApplication;
import com.zq.caraunt.config.ZQConfig;
import com.zq.caraunt.factory.ZQFactory;
import com.zq.caraunt.model.UserAgreeInfo;
import com.zq.caraunt.model.UserAgreeResult;
import com.zq.caraunt.utils.ConfigHelper;

/**
 * Asks whether a usage agreement newer than the stored one exists and, if so, marks it unread
 * in the application (UserAgreementActivity clears the mark).
 */
public class UserAgreeTask extends AsyncTask<Void, Void, UserAgreeResult> {

    private final Activity activity;

    public UserAgreeTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    protected UserAgreeResult doInBackground(Void... params) {
        UserAgreeInfo stored = ConfigHelper.GetUserAgreeByPreference(ZQConfig.ST_USERAGREE_KEY, activity);
        // With no stored agreement the version sent is null.
        return ZQFactory.Instance().CreateAppEnter().CheckAgreement(stored == null ? null : stored.getVersion());
    }

    @Override
    protected void onPostExecute(UserAgreeResult result) {
        // Any non-null content counts as a new agreement; this task only ever sets the flag and
        // never clears it.
        if (result != null && result.getResult() != null && result.getResult().getContent() != null) {
            ((MyApplication) activity.getApplication()).setUnreadAgree(true);
        }
    }
}
