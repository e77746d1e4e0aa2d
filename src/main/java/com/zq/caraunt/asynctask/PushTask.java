/*
 * Asks the push service for the link of one pushed message on a background thread, then opens that
 * link on the UI thread.
 */
package com.zq.caraunt.asynctask;

import android.app.Activity;
import android.os.AsyncTask;

import com.zq.caraunt.factory.ZQFactory;
import com.zq.caraunt.model.CommonResult;
import com.zq.caraunt.utils.IntentUtil;
import com.zq.common.other.StringUtils;

/**
 * Fetches the link of a pushed message and opens it.
 */
public class PushTask extends AsyncTask<Void, Void, CommonResult> {

    private final Activity activity;
    private final int pushId;

    public PushTask(Activity activity, int pushId) {
        this.activity = activity;
        this.pushId = pushId;
    }

    @Override
    protected CommonResult doInBackground(Void... params) {
        return ZQFactory.Instance().CreatePush().AttentionPushLink(pushId);
    }

    @Override
    protected void onPostExecute(CommonResult result) {
        // The link travels in msg and is opened only when ret isn't "-1" and msg is non-empty. So
        // ret "0" with msg "x" opens "x", while ret "-1" opens nothing.
        if (result != null && !"-1".equals(result.getRet()) && StringUtils.isNotEmpty(result.getMsg())) {
            IntentUtil.PushStartPage(activity, result.getMsg());
        }
    }
}
