/*
 * Holds a uid, a goInfo string and a flag string with plain accessors, and fixes serialVersionUID
 * so that serialized copies stay readable after compatible changes to the class.
 */
package com.zq.caraunt.model.usercenter;

import java.io.Serializable;

/**
 * 判断用户是否登录
 */

public class UseIsLogin implements Serializable {

    /**
     * Changing this number makes objects serialized before the change fail to deserialize with an
     * InvalidClassException.
     */
    private static final long serialVersionUID = -5987432129426430786L;

    //用户中心用户id
     private String uid;

    //详细信息

    private String goInfo;


   //用户登录标识


    private String flag;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getGoInfo() {
        return goInfo;
    }

    public void setGoInfo(String goInfo) {
        this.goInfo = goInfo;
    }

    public String getFlag() {
        return flag;
    }

    /**
     * The flag is kept as a String, not a boolean, so any login check has to compare its text.
     */
    public void setFlag(String flag) {
        this.flag = flag;
    }

}
