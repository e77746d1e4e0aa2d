package com.zq.caraunt.chat.sqlite;

import android.content.Context;

import com.zq.caraunt.push.PushSqlite;

/**
 * Opens the local message store that the socket channel writes pushed messages into.
 */
public class DatabaseHelper {

    public static void init(Context context) {
        PushSqlite.openDatabase(context.getApplicationContext());
    }
}
