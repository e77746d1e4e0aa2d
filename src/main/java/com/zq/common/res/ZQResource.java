/*
 * Resolves a drawable's resource id from its name in the app package at runtime.
 */
package com.zq.common.res;

import android.content.Context;

public class ZQResource {

    /** 按名字找 drawable 资源，找不到返回 0。 */
    public static int getDrawbleByName(Context context, String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }
}
