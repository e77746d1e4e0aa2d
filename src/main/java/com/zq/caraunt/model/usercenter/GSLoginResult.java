/*
 * Holds an account, a nickname and a head image string, each with a plain getter and setter;
 * values that were never set read as null.
 */
package com.zq.caraunt.model.usercenter;

public class GSLoginResult {
    private String account;
    private String nickname;
    private String headimg;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }
}
