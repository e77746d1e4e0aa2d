/*
 * Mutable menu entry filled in by ZQXml. Type stays 0 unless it is set.
 */
package com.zq.common.res;

public class XmlMenu {
    public String Title;
    public String ImageRes;
    public int Type;
}
