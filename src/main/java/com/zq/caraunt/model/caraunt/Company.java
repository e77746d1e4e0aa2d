package com.zq.caraunt.model.caraunt;

public class Company {
    private String NickName;
    private String Pwd;

    public Company(String nickName, String pwd) {
        NickName = nickName;
        Pwd = pwd;
    }

    public String getNickName() {
        return NickName;
    }

    public String getPwd() {
        return Pwd;
    }
}
