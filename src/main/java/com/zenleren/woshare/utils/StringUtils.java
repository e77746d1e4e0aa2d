/*
 * Forwards both calls unchanged to the common StringUtils, so all conversion and default handling
 * is defined there.
 */
package com.zenleren.woshare.utils;

/** 字符串转换，同 com.zq.common.other.StringUtils */
public class StringUtils {

    public static int SafeInt(Object value, int defaultValue) {
        return com.zq.common.other.StringUtils.SafeInt(value, defaultValue);
    }

    public static String SafeString(Object value) {
        return com.zq.common.other.StringUtils.SafeString(value);
    }
}
