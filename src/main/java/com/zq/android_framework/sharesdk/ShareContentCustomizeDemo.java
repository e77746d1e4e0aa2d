/*
 * Rewrites share parameters by platform name: SinaWeibo and TencentWeibo get the link appended
 * after a full-width comma, and WechatMoments reuses the text as its title.
 */
package com.zq.android_framework.sharesdk;

import android.text.TextUtils;
import android.util.Log;

import cn.sharesdk.framework.Platform;

public class ShareContentCustomizeDemo implements ShareContentCustomizeCallback {
    @Override
    public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
        Log.i("shareCore：", platform.getName());
        if (platform.getName().equals("SinaWeibo") || platform.getName().equals("TencentWeibo")) {
            paramsToShare.setText(paramsToShare.getText() + "，" + paramsToShare.getUrl());
        }
        if (platform.getName().equals("WechatMoments")) {
            paramsToShare.setTitle(paramsToShare.getText());
        }
        // When a local image path is set, the image URL is cleared so only the path is used.
        if (!TextUtils.isEmpty(paramsToShare.getImagePath())) {
            paramsToShare.setImageUrl(null);
        }
    }
}
