/*
 * Null-tolerant string helpers: numeric parsing with fallbacks, emptiness checks, truncation and
 * removal of trailing decimal zeros.
 */
package com.zq.common.other;

public class StringUtils {

    public static int SafeInt(Object value, int defaultValue) {
        try {
            // String.valueOf turns null into "null", which fails to parse and gives defaultValue.
            // Surrounding spaces are trimmed, so " 12 " gives 12 while "12.5" gives the default.
            return Integer.parseInt(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static double SafeDouble(Object value, double defaultValue) {
        try {
            // Also accepts forms Double.parseDouble knows, such as "NaN" or "1e3" (which gives
            // 1000.0).
            return Double.parseDouble(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static String SafeString(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence s) {
        return !isEmpty(s);
    }

    public static String subStr(String s, int maxLength) {
        if (s == null) {
            return "";
        }
        // Counts chars, not code points, so a surrogate pair at the cut can be split.
        return s.length() > maxLength ? s.substring(0, maxLength) : s;
    }

    /** 去掉小数末尾的 0："8.50"→"8.5"，"9.00"→"9"。 */
    public static String subZeroString(String number) {
        if (number == null) {
            return "";
        }
        // Strips only when a dot appears after the first char. "10.0" becomes "10." and then "10",
        // while "100" keeps its zeros because it has no dot.
        if (number.indexOf('.') > 0) {
            number = number.replaceAll("0+$", "").replaceAll("\\.$", "");
        }
        return number;
    }
}
