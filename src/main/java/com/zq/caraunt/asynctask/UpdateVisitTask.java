/*
 * Sends the visit count on a background thread and ignores the answer; passing fewer than three
 * values throws ArrayIndexOutOfBoundsException in doInBackground.
 */
package com.zq.caraunt.asynctask;

import android.os.AsyncTask;

import com.zq.caraunt.factory.ZQFactory;

/**
 * Counts a page visit: execute(accessType, accessId, userId).
 */
public class UpdateVisitTask extends AsyncTask<Integer, Void, Void> {

    @Override
    protected Void doInBackground(Integer... params) {
        ZQFactory.Instance().CreateUser().UpdateVisitCount(params[0], params[1], params[2]);
        return null;
    }
}
