/*
 * Pairs a status string with one PersonImgInfo that holds an image and a name; info stays null
 * until it is set.
 */
package com.zq.caraunt.model.usercenter;

public class PersonImg {
    private String ret;
    private PersonImgInfo info;

    public String getRet() {
        return ret;
    }

    public void setRet(String ret) {
        this.ret = ret;
    }

    public PersonImgInfo getInfo() {
        return info;
    }

    public void setInfo(PersonImgInfo info) {
        this.info = info;
    }
}
