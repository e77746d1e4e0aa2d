/*
 * Makes blocking SOAP 1.1 calls in the .NET style through ksoap2, so callers on Android must run
 * them off the main thread. One shared instance uses a static timeout that init sets before later
 * calls. GetWebService builds the request from the method name, namespace and optional parameters,
 * posts it to the URL, and reduces the response to text.
 */
package com.zq.common.service;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

import java.util.HashMap;
import java.util.Map;

/** 同步的 SOAP 1.1 调用（.asmx 形式），返回结果元素的文本 */
public class MobileNetService {
    private static final MobileNetService instance = new MobileNetService();
    /**
     * Timeout in milliseconds, passed to every HttpTransportSE created afterwards.
     */
    private static int timeout = 60 * 1000;

    public static void init(int versionCode, int timeoutMs) {
        timeout = timeoutMs;
    }

    public static MobileNetService getInstance() {
        return instance;
    }

    public String GetWebService(String methodName, String nameSpace, String url) {
        return GetWebService(methodName, nameSpace, url, null);
    }

    /** 结果文本；结果元素为空时返回 ""，网络或 SOAP 错误时返回 null，从不抛出 */
    public String GetWebService(String methodName, String nameSpace, String url,
            HashMap<String, Object> params) {
        try {
            SoapObject rpc = new SoapObject(nameSpace, methodName);
            if (params != null) {
                for (Map.Entry<String, Object> item : params.entrySet()) {
                    // Parameters follow HashMap iteration order, so their order in the request
                    // body is not fixed.
                    rpc.addProperty(item.getKey(), item.getValue());
                }
            }
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            // dotNet switches ksoap2 to the encoding style .asmx services expect.
            envelope.dotNet = true;
            envelope.setOutputSoapObject(rpc);
            // The SOAPAction is the namespace and method name joined with no separator.
            new HttpTransportSE(url, timeout).call(nameSpace + methodName, envelope);
            Object result = envelope.getResponse();
            if (result == null) {
                return null;
            }
            // A complex result element, which arrives as a SoapObject, gives "" rather than its
            // contents; simple values are returned as their text.
            return result instanceof SoapObject ? "" : result.toString();
        } catch (Exception e) {
            // Network errors and SOAP faults both end here and become null.
            System.out.println("GetWebService " + methodName + " " + url + " : " + e);
            return null;
        }
    }
}
