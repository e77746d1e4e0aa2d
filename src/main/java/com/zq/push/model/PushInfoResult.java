/*
 * Holds the result of a push type settings request: a ret string and a list of PushInfo entries,
 * behind bean accessors.
 */
package com.zq.push.model;

import java.util.List;

/** 推送类型设置结果 */
public class PushInfoResult {

    private String ret;

    private List<PushInfo> list;

    public String getRet() {
        return ret;
    }

    public void setRet(String ret) {
        this.ret = ret;
    }

    public List<PushInfo> getList() {
        return list;
    }

    public void setList(List<PushInfo> list) {
        this.list = list;
    }
}
