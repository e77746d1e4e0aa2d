/*
 * Plain bean that fastjson fills from the token-check response through these setters; success
 * starts false and errormessage starts null.
 */
package com.zenleren.woshare.entiy;

/** 令牌校验结果；成功时 errormessage 为用户编码 */
public class UserSession {

    private boolean success;

    private String errormessage;

    public boolean getSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getErrormessage() {
        return errormessage;
    }

    public void setErrormessage(String errormessage) {
        this.errormessage = errormessage;
    }
}
