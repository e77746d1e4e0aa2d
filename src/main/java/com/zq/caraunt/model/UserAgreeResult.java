package com.zq.caraunt.model;

public class UserAgreeResult {
    private UserAgreeInfo result;

    public UserAgreeInfo getResult() {
        return result;
    }
}
