/*
 * Flattens an XML string into a map from element name to trimmed text using Android's pull parser;
 * parse errors reach the caller as exceptions.
 */
package com.zenleren.woshare.utils;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;
import java.util.HashMap;
import java.util.Map;

/** 解析 WoShareSDK.xml：元素名 → 文本 */
public class PullAppInfo {

    public static Map<String, String> parse(String xml) throws Exception {
        Map<String, String> map = new HashMap<String, String>();
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader(xml));
        String name = null;
        // name holds the most recently opened element and is cleared at every end tag. So in
        // <a><b>x</b>y</a>, "y" is dropped, whitespace-only text is ignored, and a repeated
        // element keeps its last text.
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.START_TAG) {
                name = parser.getName();
            } else if (event == XmlPullParser.TEXT && name != null && !parser.isWhitespace()) {
                map.put(name, parser.getText().trim());
            } else if (event == XmlPullParser.END_TAG) {
                name = null;
            }
        }
        return map;
    }
}
