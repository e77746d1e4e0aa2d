/*
 * Configures the new-version prompt on a MyAlertDialog. The title and the left-aligned notes come
 * from VersionInfo. One button postpones the update through ILaterUpdate, and the other hands the
 * package URL to CommonUtil.download.
 */
package com.zq.common.other;

import android.content.Context;
import android.view.View;

import com.zq.common.update.MyAlertDialog;
import com.zq.common.update.UpdateManager;
import com.zq.common.update.VersionInfo;

public class ZQAppControl {

    /** 新版本提示：“立即更新”交给系统下载安装包，“以后再说”回调 later。 */
    public static void ShowUpdateManagerDialog(final Context context, final VersionInfo version,
            final UpdateManager.ILaterUpdate later) {
        final MyAlertDialog dialog = new MyAlertDialog(context);
        // SafeString keeps a missing version name or notes from showing as "null". The version
        // object itself must not be null.
        dialog.setTitle("发现新版本 V" + StringUtils.SafeString(version.getVersionname()));
        dialog.setMessageLeft(StringUtils.SafeString(version.getContent()));
        // The positive slot holds the defer action, and the negative slot below holds the update
        // action.
        dialog.setPositiveButton("以后再说", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (later != null) {
                    later.onLaterUpdate();
                }
            }
        });
        dialog.setNegativeButton("立即更新", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // An empty or null URL is reported to the user instead of being queued for
                // download.
                if (StringUtils.isEmpty(version.getUrl())) {
                    Toast.ToastMessage(context, "下载地址无效");
                } else {
                    CommonUtil.download(context, version.getUrl());
                    Toast.ToastMessage(context, "正在下载新版本…");
                }
            }
        });
    }
}
