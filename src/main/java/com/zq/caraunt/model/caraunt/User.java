package com.zq.caraunt.model.caraunt;

import java.io.Serializable;

public class User implements Serializable {
    private String UserId;
    private String UserCode;
    private String UserName;
    private String NickName;
    private String Logo;
    private String Tel;
    private String LoginPassword;
    private boolean IsSa;

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getUserCode() {
        return UserCode;
    }

    public void setUserCode(String userCode) {
        UserCode = userCode;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String nickName) {
        NickName = nickName;
    }

    public String getLogo() {
        return Logo;
    }

    public void setLogo(String logo) {
        Logo = logo;
    }

    public String getTel() {
        return Tel;
    }

    public void setTel(String tel) {
        Tel = tel;
    }

    public String getLoginPassword() {
        return LoginPassword;
    }

    public void setLoginPassword(String loginPassword) {
        LoginPassword = loginPassword;
    }

    public boolean isIsSa() {
        return IsSa;
    }

    public void setIsSa(boolean isSa) {
        IsSa = isSa;
    }
}
