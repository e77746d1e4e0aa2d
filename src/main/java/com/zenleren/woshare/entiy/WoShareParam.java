/*
 * Serializable settings handed to the third-party login page: the callback and link URLs, the
 * Login or Bind mode, and an integer login type. Every field keeps its default (null, or 0 for
 * loginType) until its setter runs.
 */
package com.zenleren.woshare.entiy;

import java.io.Serializable;

/** 第三方登录页参数 */
public class WoShareParam implements Serializable {

    /**
     * A fixed serialVersionUID keeps serialized instances readable across builds as long as the
     * fields stay the same.
     */
    private static final long serialVersionUID = 1L;

    private String callBackUrl;

    private String linkUrl;

    private WoShareEnum woShareType;

    private int loginType;

    public String getCallBackUrl() {
        return callBackUrl;
    }

    public void setCallBackUrl(String callBackUrl) {
        this.callBackUrl = callBackUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public WoShareEnum getWoShareType() {
        return woShareType;
    }

    public void setWoShareType(WoShareEnum woShareType) {
        this.woShareType = woShareType;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }
}
