/*
 * Posts a review of user id, content and data id through the health-index service on a background
 * thread; a non-null answer then notifies the callback on the UI thread.
 */
package com.zq.caraunt.asynctask;

import android.content.Context;
import android.os.AsyncTask;

import com.zq.caraunt.factory.ZQFactory;
import com.zq.caraunt.interfaces.IAddLogResult;
import com.zq.caraunt.model.CommonResult;
import com.zq.caraunt.model.index.LogRefreshResult;
import com.zq.caraunt.model.index.ReviewRequestParam;

/**
 * Sends a review to the server; on an answer the callback is told to refresh.
 */
public class SendReviewTask extends AsyncTask<Void, Void, CommonResult> {

    private final ReviewRequestParam param;
    private final IAddLogResult callback;

    public SendReviewTask(Context context, ReviewRequestParam param, IAddLogResult callback) {
        this.param = param;
        this.callback = callback;
    }

    @Override
    protected CommonResult doInBackground(Void... params) {
        return ZQFactory.Instance().CreateHealthIndex().AddReview(param.getUserID(), param.getContent(), param.getDataID());
    }

    @Override
    protected void onPostExecute(CommonResult result) {
        if (result != null && callback != null) {
            // Unlike AttentionTask, no log type is set, so the refresh carries only default
            // values; any non-null result counts, whatever its content.
            callback.onRefreshResult(new LogRefreshResult());
        }
    }
}
