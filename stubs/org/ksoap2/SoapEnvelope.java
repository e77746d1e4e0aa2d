// Stands in for ksoap2's SoapEnvelope: the SOAP 1.1 envelope parts a call sends and receives.
package org.ksoap2;

import org.kxml2.kdom.Element;

public class SoapEnvelope {
    public static final int VER11 = 110;
    public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

    public Object bodyIn;
    public Object bodyOut;
    public Element[] headerOut;
}
