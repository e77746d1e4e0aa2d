/*
 * Screen size helpers over display metrics. The dp conversion is delegated to DisplayUtil.
 */
package com.zq.common.screen;

import android.content.Context;
import android.util.DisplayMetrics;

public class ScreenUtils {

    public static int dip2px(Context context, float dp) {
        return DisplayUtil.dip2px(context, dp);
    }

    /** {宽, 高}，单位像素。 */
    public static int[] getScreenRect(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Pixel sizes as reported by the display metrics, with width first.
        return new int[] { dm.widthPixels, dm.heightPixels };
    }

    public static int GetScreenHeight(Context context) {
        return getScreenRect(context)[1];
    }

    /** 屏宽减去 margin 后分成 columns 列，按 ratioWidth:ratioHeight 算出的高度。 */
    public static int GetItemHeight(Context context, int margin, int columns, int ratioWidth,
            int ratioHeight) {
        // Integer division throughout: width 1080, margin 40, 2 columns and ratio 4:3 give 520
        // wide and 520 * 3 / 4 = 390 high. columns and ratioWidth must not be 0.
        int width = (getScreenRect(context)[0] - margin) / columns;
        return width * ratioHeight / ratioWidth;
    }
}
