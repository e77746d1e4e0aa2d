/*
 * Starts external activities: the dialer with a number filled in, and a chat app through its
 * custom URI scheme.
 */
package com.zq.common.other;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

public class ZQActivity {

    public static void CallPhone(Activity activity, String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call.
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    public static void OpenQQ(Activity activity, String qq) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + qq)));
        } catch (ActivityNotFoundException e) {
            Toast.ToastMessage(activity, "请先安装QQ");
        }
    }
}
