/*
 * Flags text as garbled by scanning each char once.
 */
package com.zq.common.pattern;

public class ZQPattern {

    /** 含替换字符，或非中文非 ASCII 的字符超过四成时视为乱码。 */
    public static boolean isMessyCode(String s) {
        if (s == null || s.length() == 0) {
            return false;
        }
        int bad = 0;
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            // U+FFFD is the Unicode replacement character, left behind by failed decoding.
            if (c == '\uFFFD') {
                return true;
            }
            if (c >= 128 && (c < '\u4e00' || c > '\u9fa5')) {
                bad++;
            }
        }
        // Example: four chars with one that is neither ASCII nor CJK give 1 > 1.6, which is false.
        return bad > s.length() * 0.4;
    }
}
