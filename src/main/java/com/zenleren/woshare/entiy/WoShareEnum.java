/*
 * Two-value mode carried as woShareType in both WoShareParam and WoShareResult.
 */
package com.zenleren.woshare.entiy;

/** 登录或绑定 */
public enum WoShareEnum {
    Login, Bind
}
