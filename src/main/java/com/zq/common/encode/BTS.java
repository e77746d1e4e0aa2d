/*
 * Converts strings to and from URL-safe Base64 of their UTF-8 bytes. Both directions use one flag
 * set, so decodeBTS(encodeBTS(s)) returns s, and null becomes "".
 */
package com.zq.common.encode;

import java.io.UnsupportedEncodingException;

/** 本地存储与链接参数用的编码：UTF-8 字节的 URL 安全 Base64（无填充）。 */
public class BTS {

    /**
     * URL_SAFE uses '-' and '_' instead of '+' and '/'. NO_PADDING drops the trailing '=', so one
     * input byte encodes to two characters rather than four. NO_WRAP keeps the output on one line.
     */
    private static final int FLAGS = android.util.Base64.URL_SAFE | android.util.Base64.NO_PADDING
            | android.util.Base64.NO_WRAP;

    public static String encodeBTS(String plain) {
        if (plain == null) {
            return "";
        }
        try {
            return android.util.Base64.encodeToString(plain.getBytes("UTF-8"), FLAGS);
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java platform must support.
            throw new IllegalStateException(e);
        }
    }

    /** encodeBTS 的逆运算；无法解码时返回 ""。 */
    public static String decodeBTS(String encoded) {
        if (encoded == null) {
            return "";
        }
        try {
            return new String(android.util.Base64.decode(encoded, FLAGS), "UTF-8");
        } catch (IllegalArgumentException e) {
            return "";
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
