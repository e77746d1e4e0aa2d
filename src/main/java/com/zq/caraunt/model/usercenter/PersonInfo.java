/*
 * Declares only private String fields for a user profile, with no constructor and no accessors, so
 * outside this class the values can be reached only by reflection or by Java serialization.
 */
package com.zq.caraunt.model.usercenter;

import java.io.Serializable;

/**
 * 用户信息
 */
public class PersonInfo implements Serializable {

    // 用户id
    private String userid;

    // 用户名
    private String username;

    // 用户图像
    private String headimg;

    // 用户昵称
    private String nickname;

    // 用户生日
    private String birthday;
    /**
     * ifirst, qqid, weiboid, truename, cardcode, qqnickname and usercodeimg have no comment; like
     * the rest, they are plain strings that stay null until something fills them.
     */
    private String ifirst;

    // 用户性别
    private String sex;

    //登录手机号
    private String mobile;

    //邮箱
    private String mail;
    private String qqid;

    private String weiboid;
    private String truename;

    private String cardcode;

    private String qqnickname;

    //微博昵称
    private String weibonickname;



    private String usercodeimg;
}
