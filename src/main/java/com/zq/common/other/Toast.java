/*
 * Wraps the platform Toast so that null text never reaches it.
 */
package com.zq.common.other;

import android.content.Context;

public class Toast {

    public static final int LENGTH_SHORT = android.widget.Toast.LENGTH_SHORT;
    public static final int LENGTH_LONG = android.widget.Toast.LENGTH_LONG;

    public static android.widget.Toast makeText(Context context, CharSequence text, int duration) {
        // Null is replaced by an empty string before the platform call.
        return android.widget.Toast.makeText(context, text == null ? "" : text, duration);
    }

    public static void ToastMessage(Context context, String message) {
        // A null message shows nothing at all, rather than an empty toast.
        if (message != null) {
            makeText(context, message, LENGTH_SHORT).show();
        }
    }
}
