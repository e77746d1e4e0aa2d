/*
 * Resolves resource ids by name in the app's own package through getIdentifier, for the id and
 * layout types; an unknown name yields 0.
 */
package com.zenleren.woshare.utils;

import android.content.Context;

/** 按名称查找资源 */
public class ResourceUtil {

    public static int getIdByName(Context context, String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }

    public static int getLayoutByName(Context context, String name) {
        return context.getResources().getIdentifier(name, "layout", context.getPackageName());
    }
}
