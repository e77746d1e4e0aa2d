/*
 * Implementations edit paramsToShare in place; nothing is returned, so the changed object itself
 * carries the edits.
 */
package com.zq.android_framework.sharesdk;

import cn.sharesdk.framework.Platform;

/** Called with each platform's share parameters just before they are sent. */
public interface ShareContentCustomizeCallback {
    void onShare(Platform platform, Platform.ShareParams paramsToShare);
}
