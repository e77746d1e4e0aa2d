/*
 * A WebView set up in one InitSetting call with JavaScript, DOM storage, wide viewport with
 * overview mode and UTF-8 default text. It also has a helper that rewrites HTML before loading.
 * InitSetting must run before replaceTag because it stores the root that replaceTag prepends.
 */
package com.zq.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.regex.Matcher;

/** 常用设置好的 WebView，并可整理服务器给的 HTML */
public class SuperWebView extends WebView {

    private String rootUrl;

    public SuperWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void InitSetting(SuperWebParam param) {
        rootUrl = param.getRootUrl();
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultTextEncodingName("UTF-8");
        if (param.getUserAgent() != null) {
            // The suffix is joined with no separator, so it needs its own leading space.
            settings.setUserAgentString(settings.getUserAgentString() + param.getUserAgent());
        }
        // A plain WebViewClient keeps navigation to links inside this view instead of handing it
        // to another app.
        setWebViewClient(new WebViewClient());
    }

    public void setSupportZoom(boolean enable) {
        WebSettings settings = getSettings();
        settings.setSupportZoom(enable);
        settings.setBuiltInZoomControls(enable);
        // Pinch zoom follows the flag, but the on-screen zoom buttons are always hidden.
        settings.setDisplayZoomControls(false);
    }

    /** 相对的 src/href 补上根地址，图片不超过屏宽；null 返回 "" */
    public String replaceTag(String html) {
        if (html == null) {
            return "";
        }
        if (rootUrl != null && rootUrl.length() > 0) {
            // A trailing slash is ensured, and the pattern below consumes one leading slash, so
            // the two never double.
            String root = rootUrl.endsWith("/") ? rootUrl : rootUrl + "/";
            // Matches a src or href attribute with a quoted value, in any case, unless the value
            // starts with a scheme such as "http:", with "//" or with "#". So src="/img/a.png"
            // with root "r/" becomes src="r/img/a.png". quoteReplacement keeps "$" or "\" in the
            // root literal.
            html = html.replaceAll("(?i)\\b(src|href)\\s*=\\s*([\"'])(?![a-z][a-z0-9+.-]*:|//|#)/?",
                    "$1=$2" + Matcher.quoteReplacement(root));
        }
        // Every img tag, in any case, gets this inline style inserted right after its name, so
        // images shrink to the page width while keeping their aspect ratio.
        return html.replaceAll("(?i)<img\\b", "<img style=\"max-width:100%;height:auto\"");
    }
}
