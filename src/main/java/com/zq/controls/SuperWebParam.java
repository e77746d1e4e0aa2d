/*
 * Passed to SuperWebView.InitSetting, which stores the root for replaceTag and leaves the user
 * agent unchanged when that value is null.
 */
package com.zq.controls;

/** SuperWebView 设置 */
public class SuperWebParam {

    private String rootUrl;

    private String userAgent;

    public String getRootUrl() {
        return rootUrl;
    }

    /** 相对链接的根地址 */
    public void setRootUrl(String rootUrl) {
        this.rootUrl = rootUrl;
    }

    public String getUserAgent() {
        return userAgent;
    }

    /** 追加到默认 User-Agent 之后 */
    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }
}
