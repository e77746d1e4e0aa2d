/*
 * Reads this app's package name, version code and version name, and checks whether another package
 * is installed. getPackageName caches the last name it read in a static field. info depends on
 * that cache when it is given a context that is not yet attached.
 */
package com.zq.common.res;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class ZQPackage {

    /**
     * The last name read from an attached context. It is null until getPackageName has succeeded
     * once.
     */
    private static String name;

    public static String getPackageName(Context context) {
        // A screen's field initializers run before its base context is attached: use the last name.
        if (context instanceof ContextWrapper && ((ContextWrapper) context).getBaseContext() == null) {
            return name;
        }
        // Assigning and returning in one step refreshes the cache on every attached call.
        return name = context.getPackageName();
    }

    public static int getPackageCode(Context context) {
        PackageInfo info = info(context);
        // Gives 0 when the package info cannot be found, and getPackageVersion gives "" in that
        // case.
        return info == null ? 0 : info.versionCode;
    }

    public static String getPackageVersion(Context context) {
        PackageInfo info = info(context);
        return info == null ? "" : info.versionName;
    }

    public static boolean checkAPP(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private static PackageInfo info(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(getPackageName(context), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
