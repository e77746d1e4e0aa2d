/*
 * Standard Base64 through the platform encoder. encode emits one unwrapped line, and decode throws
 * IllegalArgumentException on malformed text.
 */
package com.zq.common.encode;

/** 标准 Base64（RFC 4648），不换行。 */
public class Base64 {

    public static String encode(byte[] data) {
        return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
    }

    public static byte[] decode(String text) {
        return android.util.Base64.decode(text, android.util.Base64.DEFAULT);
    }
}
