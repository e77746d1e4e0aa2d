/*
 * Resizes a view at runtime so that pixel sizes written for a design of a given width grow or
 * shrink with the actual screen width.
 */
package com.zq.common.ui;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.zq.common.screen.ScreenUtils;

public class UIHelper {

    /** 把按 designWidth 宽设计稿写的像素尺寸按屏宽等比缩放。 */
    public static void SetLayoutParams(Activity activity, View view, LayoutEnum mode, int designWidth) {
        if (view == null || view.getLayoutParams() == null) {
            return;
        }
        // The scale is element 0 of getScreenRect divided by designWidth, so a 1080 result over a
        // 720 design gives 1.5, and a 100 px height becomes 150.
        float scale = ScreenUtils.getScreenRect(activity)[0] / (float) designWidth;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = scale(params.height, scale);
        if (mode != LayoutEnum.Height) {
            params.width = scale(params.width, scale);
        }
        // Margins are scaled only when the params really are MarginLayoutParams; for other params
        // this step is skipped.
        if (mode == LayoutEnum.WidthHeightAndMargin && params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams m = (ViewGroup.MarginLayoutParams) params;
            m.setMargins(scale(m.leftMargin, scale), scale(m.topMargin, scale),
                    scale(m.rightMargin, scale), scale(m.bottomMargin, scale));
        }
        // Setting the params again makes the view lay out with the new sizes. A second call on the
        // same view scales the already scaled values again.
        view.setLayoutParams(params);
    }

    private static int scale(int size, float scale) {
        // Only positive sizes change, so MATCH_PARENT, WRAP_CONTENT and 0 pass through unchanged;
        // the cast truncates, so 33 at scale 1.5 gives 49.
        return size > 0 ? (int) (size * scale) : size;
    }
}
