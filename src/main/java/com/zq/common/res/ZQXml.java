/*
 * Parses a menu list from an XML asset with a pull parser, turning each item element inside the
 * root element into an XmlMenu. Fields can come from the item's attributes or from its child
 * elements; both go through set, and unknown names are ignored. Any error is printed, and the
 * items completed so far are returned.
 */
package com.zq.common.res;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

import android.content.Context;
import android.util.Xml;

import com.zq.common.other.StringUtils;

public class ZQXml {

    /**
     * 读 assets 中的菜单：rootTag 下的每个 itemTag 是一项，Title、ImageRes、Type 可写成属性或子元素。
     * 出错时返回已读到的部分。
     */
    public static List<XmlMenu> getXmlMenu(Context context, String assetFileName, String rootTag,
            String itemTag) {
        List<XmlMenu> list = new ArrayList<XmlMenu>();
        try {
            InputStream in = context.getAssets().open(assetFileName);
            try {
                XmlPullParser parser = Xml.newPullParser();
                parser.setInput(in, "UTF-8");
                boolean inRoot = false;
                XmlMenu menu = null;
                // getName is null for text events, but it is only compared on start and end tags.
                for (int e = parser.getEventType(); e != XmlPullParser.END_DOCUMENT; e = parser.next()) {
                    String name = parser.getName();
                    // A start tag inside an open item reads that child's text with nextText, which
                    // also consumes the child's end tag.
                    if (e == XmlPullParser.START_TAG) {
                        if (name.equals(rootTag)) {
                            // Items are recognised only after the root tag opens, so item tags
                            // outside it are skipped.
                            inRoot = true;
                        } else if (inRoot && name.equals(itemTag)) {
                            menu = new XmlMenu();
                            for (int i = 0; i < parser.getAttributeCount(); i++) {
                                set(menu, parser.getAttributeName(i), parser.getAttributeValue(i));
                            }
                        } else if (menu != null) {
                            set(menu, name, parser.nextText());
                        }
                    } else if (e == XmlPullParser.END_TAG) {
                        // Child end tags never arrive here, because nextText already consumed
                        // them, so this only sees the item's own end tag. A child that contains
                        // nested elements makes nextText throw, ending the parse.
                        if (menu != null && name.equals(itemTag)) {
                            // An item is added only when its end tag is reached, so an item still
                            // open at a parse error is dropped.
                            list.add(menu);
                            menu = null;
                        } else if (name.equals(rootTag)) {
                            inRoot = false;
                        }
                    }
                }
            } finally {
                in.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    private static void set(XmlMenu menu, String name, String value) {
        // Values are trimmed, and an empty child element gives "". Type text that is not an
        // integer becomes 0 through SafeInt.
        value = value.trim();
        if (name.equals("Title")) {
            menu.Title = value;
        } else if (name.equals("ImageRes")) {
            menu.ImageRes = value;
        } else if (name.equals("Type")) {
            menu.Type = StringUtils.SafeInt(value, 0);
        }
    }
}
