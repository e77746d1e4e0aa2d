// Stand-in for ShareSDK's QQ (QZone) platform.
package cn.sharesdk.tencent.qzone;

import android.content.Context;

import cn.sharesdk.framework.Platform;

public class QZone extends Platform {
    public QZone(Context context) {
        super(context);
    }

    @Override
    public String getName() {
        return "QZone";
    }
}
