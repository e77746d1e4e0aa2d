/*
 * Only forwards the context to PushLogAdapter, so rows, data and behaviour all come from the
 * parent class.
 */
package com.zq.caraunt.adapter;

import android.content.Context;

import com.zq.caraunt.push.PushLogAdapter;

/**
 * The message-list adapter used by the per-company and search screens; the same rows as
 * PushLogAdapter.
 */
public class PushLogForTypeAdapter extends PushLogAdapter {

    public PushLogForTypeAdapter(Context context) {
        super(context);
    }
}
