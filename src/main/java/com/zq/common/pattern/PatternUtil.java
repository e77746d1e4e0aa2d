/*
 * Validates input by building a regular expression from a character class and length bounds. A
 * null string always fails.
 */
package com.zq.common.pattern;

/** 输入校验，合法时返回 true。 */
public class PatternUtil {

    private static final String CN_EN_NUM = "[\\u4e00-\\u9fa5A-Za-z0-9]";

    public static boolean CheckChinaAndEnlish(String s, int maxLength) {
        return CheckChinaAndEnlish(s, 1, maxLength);
    }

    public static boolean CheckChinaAndEnlish(String s, int minLength, int maxLength) {
        // For example, bounds 2 and 10 build [chinese, letters, digits]{2,10}. matches must cover
        // the whole string, so an 11-char string fails.
        return s != null && s.matches(CN_EN_NUM + "{" + minLength + "," + maxLength + "}");
    }

    /** 英文字母、数字和可见符号。 */
    public static boolean CheckEnlishSignWord(String s, int minLength, int maxLength) {
        // The range \x21-\x7E is printable ASCII without the space character.
        return s != null && s.matches("[\\x21-\\x7E]{" + minLength + "," + maxLength + "}");
    }

    /** 只含中文、字母和数字。 */
    public static boolean CheckNormalWord(String s) {
        // Needs at least one char, so an empty string fails.
        return s != null && s.matches(CN_EN_NUM + "+");
    }
}
