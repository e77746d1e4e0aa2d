/*
 * Carries a status string, a message and two address strings, RootUrl and SocketURL, each with a
 * plain getter and setter; unset values read as null.
 */
package com.zq.caraunt.model.company;

public class ParamResult {
    private String ret;
    private String msg;
    private String RootUrl;
    private String SocketURL;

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

    public String getRootUrl() {
        return RootUrl;
    }

    public void setRootUrl(String rootUrl) {
        RootUrl = rootUrl;
    }

    public String getSocketURL() {
        return SocketURL;
    }

    public void setSocketURL(String socketURL) {
        SocketURL = socketURL;
    }
}
