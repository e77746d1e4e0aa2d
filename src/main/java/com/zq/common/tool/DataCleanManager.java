/*
 * Frees storage by deleting everything inside the app's internal cache, external cache and files
 * directories, recursing through subdirectories.
 */
package com.zq.common.tool;

import java.io.File;

import android.content.Context;
import android.os.Environment;

/** 清除缓存：删除目录里的内容，目录本身保留。 */
public class DataCleanManager {

    public static void cleanInternalCache(Context context) {
        deleteContents(context.getCacheDir());
    }

    public static void cleanExternalCache(Context context) {
        // The external cache is cleaned only while external storage is mounted.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteContents(context.getExternalCacheDir());
        }
    }

    public static void cleanFiles(Context context) {
        deleteContents(context.getFilesDir());
    }

    private static void deleteContents(File dir) {
        // A null directory, or a plain file (listFiles gives null for it), ends the recursion
        // here.
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            // Children are emptied first because File.delete cannot remove a non-empty directory;
            // a failed delete is ignored.
            deleteContents(f);
            f.delete();
        }
    }
}
