/*
 * Splits the query part of a URL into a map of decoded names and values, and ignores anything
 * after '#'.
 */
package com.zenleren.woshare.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/** 地址参数解析 */
public class HttpRequestParser {

    /** 把地址的查询串拆成 名 → 值（已解码） */
    public static Map<String, String> GetResultParameters(String url) {
        Map<String, String> map = new HashMap<String, String>();
        // A null URL, or a URL without '?', gives an empty map.
        int start = url == null ? -1 : url.indexOf('?');
        if (start < 0) {
            return map;
        }
        String query = url.substring(start + 1);
        int hash = query.indexOf('#');
        if (hash >= 0) {
            query = query.substring(0, hash);
        }
        // Empty pairs such as those from "a=1&&b=2" are skipped.
        for (String pair : query.split("&")) {
            if (pair.length() == 0) {
                continue;
            }
            int eq = pair.indexOf('=');
            // A pair without '=' maps to an empty value, so "a&b=2" gives a → "" and b → "2".
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            // Later duplicates overwrite earlier ones, so "x=1&x=2" leaves x → "2".
            map.put(decode(key), decode(value));
        }
        return map;
    }

    /**
     * URLDecoder turns '+' into a space; a malformed escape such as "%zz" throws
     * IllegalArgumentException, and the raw text is kept instead.
     */
    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }
}
