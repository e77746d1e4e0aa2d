/*
 * Fetches start-up parameters on a background thread. Back on the UI thread it applies them, then
 * starts loading the scan redirect rules.
 */
package com.zq.caraunt.asynctask;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import com.zq.caraunt.config.MyApplication;
import com.zq.caraunt.config.ZQConfig;
import com.zq.caraunt.factory.ZQFactory;
import com.zq.caraunt.model.company.ParamResult;
import com.zq.caraunt.utils.ConfigHelper;
import com.zq.common.other.StringUtils;

/**
 * Start-up parameters: stores the server's root URL in the application and the chat socket's
 * "host:port" in the preferences, then loads the scan redirect rules.
 */
public class ParamTask extends AsyncTask<Void, Void, ParamResult> {

    private final Activity activity;

    public ParamTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    protected ParamResult doInBackground(Void... params) {
        return ZQFactory.Instance().CreateCompany().GetParam();
    }

    @Override
    protected void onPostExecute(ParamResult result) {
        if (result != null) {
            // An empty root URL leaves the application's current value untouched.
            if (StringUtils.isNotEmpty(result.getRootUrl())) {
                ((MyApplication) activity.getApplication()).setRootUrl(result.getRootUrl());
            }
            // The socket value is written in private mode on every non-null result and overwrites
            // any earlier value.
            ConfigHelper.SetSharePReferencesValue(ZQConfig.ST_SOCKET_KEY,
                    StringUtils.SafeString(result.getSocketURL()), Context.MODE_PRIVATE, activity);
        }
        // Started outside the null check, so the redirect rules load even when the parameter fetch
        // returned nothing.
        new GetScanRedirectConfig().execute();
    }
}
