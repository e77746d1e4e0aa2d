/*
 * Pairs a status string and a message with one ActiveDetails object; getInfo returns null until
 * setInfo is called, so callers check it before use.
 */
package com.zq.caraunt.model.usercenter;

public class ActiveDetailsResult {
    private String ret;
    private String msg;
    private ActiveDetails info;

    public String getRet() {
        return ret;
    }

    public void setRet(String ret) {
        this.ret = ret;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public ActiveDetails getInfo() {
        return info;
    }

    public void setInfo(ActiveDetails info) {
        this.info = info;
    }
}
