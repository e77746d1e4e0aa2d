/*
 * Holds one push type setting as an int, behind bean accessors.
 */
package com.zq.push.model;

/** 推送类型设置 */
public class PushInfo {

    private int pushtype;

    public int getPushtype() {
        return pushtype;
    }

    public void setPushtype(int pushtype) {
        this.pushtype = pushtype;
    }
}
