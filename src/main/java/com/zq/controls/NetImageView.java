/*
 * Loads a remote image into itself through Universal Image Loader, caching it in memory and on
 * disk, and uses resource placeholders while loading and on failure.
 */
package com.zq.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/** 异步加载网络图片的 ImageView */
public class NetImageView extends ImageView {

    public NetImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageUrl(NetImageParam param) {
        String url = param.getImgUrl();
        // A null or blank address shows the default image right away and never reaches the loader.
        if (url == null || url.trim().length() == 0) {
            setImageResource(param.getDefaultImg());
            return;
        }
        url = url.trim();
        String root = param.getRootUrl();
        // An address without "://" counts as relative and is joined to the root. When both sides
        // have a slash, one is dropped, so "a/" plus "/b.png" gives "a/b.png"; otherwise the two
        // are joined as they are, so one side must supply the slash.
        if (!url.contains("://") && root != null) {
            url = root.endsWith("/") && url.startsWith("/") ? root + url.substring(1) : root + url;
        }
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(param.getDefaultLoadBG())
                .showImageForEmptyUri(param.getDefaultImg())
                .showImageOnFail(param.getDefaultImg())
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
        // Loading runs asynchronously. ImageLoader must have been initialised with a configuration
        // before the first call.
        ImageLoader.getInstance().displayImage(url, this, options);
    }
}
