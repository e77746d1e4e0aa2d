// Stand-in for kobjects' Base64 (shipped with ksoap2): standard RFC 4648 encoding without line breaks.
package org.kobjects.base64;

public class Base64 {
    public static String encode(byte[] data) {
        return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
    }
}
