/*
 * Holds the result of a push service address request: a ret string and a PushServiceInfo, behind
 * bean accessors.
 */
package com.zq.push.model;

/** 推送服务地址结果 */
public class PushServiceResult {

    private String ret;

    private PushServiceInfo info;

    public String getRet() {
        return ret;
    }

    public void setRet(String ret) {
        this.ret = ret;
    }

    public PushServiceInfo getInfo() {
        return info;
    }

    public void setInfo(PushServiceInfo info) {
        this.info = info;
    }
}
