/*
 * Pairs a Url string with an int Type in two public fields, read and written directly with no
 * accessors.
 */
package com.zq.caraunt.model.index;

public class UrlFilterInfo {
    public String Url;
    public int Type;//跳转链接的类型
}
