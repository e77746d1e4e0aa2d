// Stands in for ksoap2's SoapSerializationEnvelope: writes the request and reads the reply as SOAP 1.1 XML.
package org.ksoap2.serialization;

import org.ksoap2.SoapEnvelope;
import org.kxml2.kdom.Element;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlSerializer;

import java.io.IOException;

public class SoapSerializationEnvelope extends SoapEnvelope {
    public boolean dotNet;

    /**
     * The version is ignored and SOAP 1.1 namespaces are always used, while ksoap2 picks the
     * envelope and encoding namespaces from it.
     */
    public SoapSerializationEnvelope(int version) {
    }

    public void setOutputSoapObject(Object soapObject) {
        bodyOut = soapObject;
    }

    /** The first value inside the reply's body element, or null when it has none. */
    public Object getResponse() {
        // A Fault reply is read as an ordinary element, so its first child is returned, while
        // ksoap2 throws the SoapFault instead.
        SoapObject body = (SoapObject) bodyIn;
        return body == null || body.getPropertyCount() == 0 ? null : body.getProperty(0);
    }

    public void write(XmlSerializer xs) throws IOException {
        xs.startDocument("UTF-8", null);
        xs.setPrefix("soap", ENV);
        xs.startTag(ENV, "Envelope");
        if (headerOut != null) {
            xs.startTag(ENV, "Header");
            for (Element e : headerOut) {
                e.write(xs);
            }
            xs.endTag(ENV, "Header");
        }
        xs.startTag(ENV, "Body");
        SoapObject rpc = (SoapObject) bodyOut;
        xs.setPrefix("", rpc.getNamespace());
        xs.startTag(rpc.getNamespace(), rpc.getName());
        String ns = dotNet ? rpc.getNamespace() : "";
        for (int i = 0; i < rpc.getPropertyCount(); i++) {
            xs.startTag(ns, rpc.getPropertyName(i));
            Object v = rpc.getProperty(i);
            // No xsi:type attributes are written, unlike ksoap2 with its default settings.
            xs.text(v == null ? "" : v.toString());
            xs.endTag(ns, rpc.getPropertyName(i));
        }
        xs.endTag(rpc.getNamespace(), rpc.getName());
        xs.endTag(ENV, "Body");
        xs.endTag(ENV, "Envelope");
        xs.endDocument();
    }

    public void parse(XmlPullParser xp) throws Exception {
        while (xp.next() != XmlPullParser.END_DOCUMENT) {
            if (xp.getEventType() == XmlPullParser.START_TAG && "Body".equals(xp.getName())
                    && ENV.equals(xp.getNamespace())) {
                xp.nextTag();
                bodyIn = read(xp);
                return;
            }
        }
    }

    /** An element with child elements becomes a SoapObject, one with text only its text, an empty one "anyType{}". */
    private static Object read(XmlPullParser xp) throws Exception {
        SoapObject o = new SoapObject(xp.getNamespace(), xp.getName());
        StringBuilder text = new StringBuilder();
        while (xp.next() != XmlPullParser.END_TAG) {
            if (xp.getEventType() == XmlPullParser.START_TAG) {
                String name = xp.getName();
                o.addProperty(name, read(xp));
            } else if (xp.getEventType() == XmlPullParser.TEXT) {
                text.append(xp.getText());
            }
        }
        if (o.getPropertyCount() > 0) {
            return o;
        }
        return text.length() > 0 ? text.toString() : new SoapObject(o.getNamespace(), "anyType");
    }
}
