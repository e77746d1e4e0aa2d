package com.zenleren.woshare.dao;

import com.zenleren.woshare.entiy.UserSession;

/** 用户接口 */
public interface IUser {

    /** 校验登录令牌，失败返回 null */
    UserSession CheckToken(String token);
}
