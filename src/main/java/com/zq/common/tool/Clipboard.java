/*
 * Copies a string to the system clipboard as a plain-text primary clip labeled "text", which
 * replaces whatever clip was there before.
 */
package com.zq.common.tool;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class Clipboard {

    public static void copy(String text, Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
    }
}
