/*
 * Wraps a single remark string with a plain getter and setter.
 */
package com.zq.caraunt.model.usercenter;

public class ActiveDetails {
    private String remark;

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
