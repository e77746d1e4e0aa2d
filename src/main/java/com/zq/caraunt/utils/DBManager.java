/*
 * openDatabase must run before getDatabase returns anything but null, and closeDatabase closes
 * what it opened. The copy happens only when the target file is missing, so a changed asset never
 * replaces a copy that already exists. Copying writes to a temporary file that is renamed only at
 * the end, so a failed copy leaves nothing at the final path and the next open tries again.
 */
package com.zq.caraunt.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The bundled province/city/district database (assets/area.db), copied into the app's database
 * folder on first open and read from there.
 */
public class DBManager {

    /**
     * The same name is used for the asset and for the file in the database folder.
     */
    private static final String DB_NAME = "area.db";

    private final Context context;
    /**
     * Null until openDatabase runs; closeDatabase closes it but leaves the reference in place.
     */
    private SQLiteDatabase database;

    public DBManager(Context context) {
        this.context = context;
    }

    public void openDatabase() {
        File file = context.getDatabasePath(DB_NAME);
        // Only checks that the file exists, so the copy runs once per install unless the file is
        // deleted.
        if (!file.exists()) {
            copyFromAssets(file);
        }
        // Opened read-only, so any write through getDatabase fails.
        database = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    public void closeDatabase() {
        if (database != null) {
            database.close();
        }
    }

    private void copyFromAssets(File file) {
        File tmp = new File(file.getPath() + ".tmp");
        // Creates the database folder, which may not exist yet before the app's first database.
        file.getParentFile().mkdirs();
        try {
            InputStream in = context.getAssets().open(DB_NAME);
            OutputStream out = new FileOutputStream(tmp);
            try {
                byte[] buffer = new byte[8192];
                int n;
                // read returns -1 at the end of the stream, which ends the loop.
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            } finally {
                in.close();
                out.close();
            }
        } catch (IOException e) {
            // Wraps the failure in an unchecked exception, so openDatabase passes it to its caller
            // and opens nothing.
            throw new IllegalStateException("cannot copy " + DB_NAME, e);
        }
        // The rename comes only after both streams are closed, so the final path holds either
        // nothing or a complete copy.
        tmp.renameTo(file);
    }
}
