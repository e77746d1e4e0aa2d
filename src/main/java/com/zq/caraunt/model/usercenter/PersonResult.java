/*
 * Holds a status string and a message together with one person's profile: account and display
 * names, head image, sex, birthday, contact details, linked qq and weibo ids with their nicknames,
 * real name, card code and a driver card date.
 */
package com.zq.caraunt.model.usercenter;

public class PersonResult {
    private String ret;
    private String msg;
    private String username;
    private String nickname;
    private String headimg;
    /**
     * Every field, including sex and the dates, is kept as raw text; nothing in this class parses
     * or checks it, so callers convert the values themselves.
     */
    private String sex;
    /**
     * The spelling brithday is part of both the field and its accessor names, so code that refers
     * to it must use it as it stands.
     */
    private String brithday;
    private String mobile;
    private String mail;
    /**
     * Each linked account comes as an id and nickname pair; a pair that was never set reads as two
     * nulls.
     */
    private String qqid;
    private String qqnickname;
    private String weiboid;
    private String weibonickname;
    private String truename;
    private String cardcode;
    private String drivercarddate;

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

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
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

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBrithday() {
        return brithday;
    }

    public void setBrithday(String brithday) {
        this.brithday = brithday;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMail() {
        return mail;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }

    public String getQqid() {
        return qqid;
    }

    public void setQqid(String qqid) {
        this.qqid = qqid;
    }

    public String getQqnickname() {
        return qqnickname;
    }

    public void setQqnickname(String qqnickname) {
        this.qqnickname = qqnickname;
    }

    public String getWeiboid() {
        return weiboid;
    }

    public void setWeiboid(String weiboid) {
        this.weiboid = weiboid;
    }

    public String getWeibonickname() {
        return weibonickname;
    }

    public void setWeibonickname(String weibonickname) {
        this.weibonickname = weibonickname;
    }

    public String getTruename() {
        return truename;
    }

    public void setTruename(String truename) {
        this.truename = truename;
    }

    public String getCardcode() {
        return cardcode;
    }

    public void setCardcode(String cardcode) {
        this.cardcode = cardcode;
    }

    public String getDrivercarddate() {
        return drivercarddate;
    }

    public void setDrivercarddate(String drivercarddate) {
        this.drivercarddate = drivercarddate;
    }
}
