/*
 * Acts as a plain container that is filled through setters and read through getters. Nothing
 * checks that the two lists agree with each other or that the IDs are present, so every field
 * needed must be set before the object is used or serialized.
 */
package com.zq.caraunt.model.usercenter;

import java.io.Serializable;
import java.util.List;

/**
 * 提交订单
 * 参数
 userid
 useraddid		用户地址ID
 comlist		多个	OrderComInfo
 prolist		多个	OrderProInfo
 carids
 remark
 */

public class OrderDataInfo implements Serializable {
    private String userid;
    private String useraddid;
    private String remark;
    /**
     * Held as a single String, unlike comlist and prolist, which are lists.
     */
    private String carids;
    /**
     * Both lists stay null until set, and the getters return the stored references themselves.
     */
    private List<OrderComInfo> comlist;
    private List<OrderProInfo> prolist;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getUseraddid() {
        return useraddid;
    }

    public void setUseraddid(String useraddid) {
        this.useraddid = useraddid;
    }

    public List<OrderComInfo> getComlist() {
        return comlist;
    }

    public void setComlist(List<OrderComInfo> comlist) {
        this.comlist = comlist;
    }

    public List<OrderProInfo> getProlist() {
        return prolist;
    }

    public void setProlist(List<OrderProInfo> prolist) {
        this.prolist = prolist;
    }

    public String getCarids() {
        return carids;
    }

    public void setCarids(String carids) {
        this.carids = carids;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
