/*
 * Checks a string against a SimpleDateFormat pattern in the default locale, returning false for
 * null input.
 */
package com.zq.controls.time;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/** 日期格式判断 */
public class JudgeDate {

    /** text 能否按 pattern 严格解析为日期 */
    public static boolean isDate(String text, String pattern) {
        if (text == null || pattern == null) {
            return false;
        }
        // An invalid pattern throws IllegalArgumentException, which is not caught here.
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        // Strict parsing rejects out-of-range fields, such as month 13, instead of rolling them
        // over.
        format.setLenient(false);
        try {
            // parse reads from the start and may ignore extra trailing text, which still counts as
            // a date.
            format.parse(text);
            return true;
        } catch (ParseException e) {
            return false;
        }
    }
}
