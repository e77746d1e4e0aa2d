/*
 * Parses date-time text by trying a fixed list of patterns in turn, and compares two such texts by
 * time. Text that fits none of the patterns gives null, or false when comparing.
 */
package com.zq.common.date;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {

    /**
     * Order matters: the full pattern is tried first, so text with hours and minutes but no
     * seconds fails it and matches the second one. The time-only patterns parse onto the epoch
     * day.
     */
    private static final String[] FORMATS = { "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm",
            "yyyy-MM-dd", "HH:mm:ss", "HH:mm" };

    /** 按常见格式解析日期时间，都不符合时返回 null。 */
    public static Date StringToDate(String text) {
        if (text == null) {
            return null;
        }
        for (String format : FORMATS) {
            try {
                // The formatter is new on each call. parse reads from the start of the text and
                // can stop before trailing characters.
                return new SimpleDateFormat(format).parse(text.trim());
            } catch (ParseException e) {
                // 试下一个格式
            }
        }
        return null;
    }

    /** now 晚于 end 时返回 true。 */
    public static boolean compare_date(String now, String end) {
        Date n = StringToDate(now);
        Date e = StringToDate(end);
        // Gives false when either side fails to parse, and also when the two times are equal.
        return n != null && e != null && n.after(e);
    }
}
