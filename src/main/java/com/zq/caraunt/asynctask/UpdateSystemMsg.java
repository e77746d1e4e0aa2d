/*
 * Marks one system message as read for a user on a background thread; the service's answer is
 * discarded and nothing runs afterwards on the UI thread.
 */
package com.zq.caraunt.asynctask;

import android.os.AsyncTask;

import com.zq.caraunt.factory.ZQFactory;

/**
 * Tells the server that the user has read a system message.
 */
public class UpdateSystemMsg extends AsyncTask<Void, Void, Void> {

    private final String userId;
    private final String systemMsgId;

    public UpdateSystemMsg(String userId, String systemMsgId) {
        this.userId = userId;
        this.systemMsgId = systemMsgId;
    }

    @Override
    protected Void doInBackground(Void... params) {
        ZQFactory.Instance().CreateUser().UpdateSystemMsg(userId, systemMsgId);
        return null;
    }
}
