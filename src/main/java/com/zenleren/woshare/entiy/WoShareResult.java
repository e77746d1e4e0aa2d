/*
 * Serializable outcome of a third-party login. It holds string identity fields for the account, a
 * result code and message, and the WoShareEnum mode that the login answers. Every field stays null
 * until its setter runs.
 */
package com.zenleren.woshare.entiy;

import java.io.Serializable;

/** 第三方登录结果 */
public class WoShareResult implements Serializable {

    /**
     * A fixed serialVersionUID keeps serialized results compatible across builds while the fields
     * stay unchanged.
     */
    private static final long serialVersionUID = 1L;

    private String resultCode;

    private String account;

    /**
     * loginType is a String here but an int in WoShareParam, so a value passed between the two
     * classes must be converted.
     */
    private String loginType;

    private String nickName;

    private String openId;

    private String pic;

    private String userCode;

    private String msg;

    /**
     * Echoes the mode of the request, so the receiver can tell a login result from a bind result.
     */
    private WoShareEnum woShareType;

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getLoginType() {
        return loginType;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public WoShareEnum getWoShareType() {
        return woShareType;
    }

    public void setWoShareType(WoShareEnum woShareType) {
        this.woShareType = woShareType;
    }
}
