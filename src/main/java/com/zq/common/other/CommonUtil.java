/*
 * System helpers built on PackageManager, ActivityManager, resources and DownloadManager. They
 * check whether a package is installed, launch it, look for its running tasks, read the status bar
 * height and hand a URL to the system downloader. Each method stands alone and shares no state.
 */
package com.zq.common.other;

import java.util.List;

import android.app.ActivityManager;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.webkit.URLUtil;

import com.zq.common.screen.ScreenUtils;

public class CommonUtil {

    public static boolean checkApkExist(Context context, String packageName) {
        try {
            // The lookup throws NameNotFoundException for an unknown package, which becomes the
            // false result.
            context.getPackageManager().getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void startAppByPackageName(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        // A package without a launch activity yields null, and then nothing is started.
        if (intent != null) {
            // NEW_TASK lets a context that is not an Activity start the activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /** 该包是否有正在运行的任务。 */
    public static boolean getTaskRunning(Context context, String packageName) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Looks at up to 100 tasks. A package matches when it owns either the base or the top
        // activity of one of them.
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(100);
        if (tasks != null) {
            for (ActivityManager.RunningTaskInfo task : tasks) {
                if ((task.baseActivity != null && packageName.equals(task.baseActivity.getPackageName()))
                        || (task.topActivity != null && packageName.equals(task.topActivity.getPackageName()))) {
                    return true;
                }
            }
        }
        return false;
    }

    public static int getStatusBarHeight(Context context) {
        // Reads the platform's own dimension by name. If it is not found, falls back to 25 dp, for
        // example 38 px at density 1.5 via ScreenUtils.dip2px.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (id > 0) {
            return context.getResources().getDimensionPixelSize(id);
        }
        return ScreenUtils.dip2px(context, 25);
    }

    /** 交给系统下载管理器下载。 */
    public static void download(Context context, String url) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // The file name is guessed from the URL alone, with no content disposition or MIME type,
        // and the file is saved in this app's external Downloads folder. The notification stays
        // visible after the download completes.
        request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS,
                URLUtil.guessFileName(url, null, null));
        ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
    }
}
