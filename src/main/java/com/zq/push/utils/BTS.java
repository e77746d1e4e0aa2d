/*
 * Passes both encoding and decoding straight through to com.zq.common.encode.BTS, unchanged, under
 * the push package.
 */
package com.zq.push.utils;

/** 配置编码，同 com.zq.common.encode.BTS */
public class BTS {

    public static String encodeBTS(String plain) {
        return com.zq.common.encode.BTS.encodeBTS(plain);
    }

    public static String decodeBTS(String encoded) {
        return com.zq.common.encode.BTS.decodeBTS(encoded);
    }
}
