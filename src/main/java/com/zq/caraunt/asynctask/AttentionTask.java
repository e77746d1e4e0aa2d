/*
 * Posts one log entry through the health-index service on a background thread, with an empty
 * string as the fifth argument. Back on the UI thread, a non-null result notifies the callback.
 */
package com.zq.caraunt.asynctask;

import android.content.Context;
import android.os.AsyncTask;

import com.zq.caraunt.factory.ZQFactory;
import com.zq.caraunt.interfaces.IAddLogResult;
import com.zq.caraunt.model.CommonResult;
import com.zq.caraunt.model.index.AttentionRequestParam;
import com.zq.caraunt.model.index.LogRefreshResult;

/**
 * Records a visit/attention log entry on the server; on an answer the callback gets the log type.
 */
public class AttentionTask extends AsyncTask<Void, Void, CommonResult> {

    private final AttentionRequestParam param;
    private final IAddLogResult callback;

    public AttentionTask(Context context, AttentionRequestParam param, IAddLogResult callback) {
        this.param = param;
        this.callback = callback;
    }

    @Override
    protected CommonResult doInBackground(Void... params) {
        // The context passed to the constructor plays no part in the request; only the fields of
        // param are sent.
        return ZQFactory.Instance().CreateHealthIndex().AddAppLog(param.getLogType(), param.getVisitMode(),
                param.getDataType(), param.getDataID(), "", param.getUserID());
    }

    @Override
    protected void onPostExecute(CommonResult result) {
        if (result != null && callback != null) {
            // The refresh result carries only the log type, placed in its dataType field; its
            // other fields keep their defaults.
            LogRefreshResult refresh = new LogRefreshResult();
            refresh.setDataType(param.getLogType());
            callback.onRefreshResult(refresh);
        }
    }
}
