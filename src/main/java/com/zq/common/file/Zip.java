/*
 * GZIP-compresses a string's UTF-8 bytes and restores them through FileUtils.readText, so
 * decompress(compress(s)) returns s.
 */
package com.zq.common.file;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/** UTF-8 文本的 GZIP 压缩与解压。 */
public class Zip {

    public static byte[] compress(String text) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            GZIPOutputStream gzip = new GZIPOutputStream(out);
            // A null text throws NullPointerException here.
            gzip.write(text.getBytes("UTF-8"));
            // Closing finishes the GZIP stream and writes its trailer. Reading the buffer before
            // this would give truncated data.
            gzip.close();
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String decompress(byte[] data) {
        try {
            return FileUtils.readText(new GZIPInputStream(new ByteArrayInputStream(data)));
        } catch (IOException e) {
            // Input that is not valid GZIP comes back as an unchecked IllegalArgumentException.
            throw new IllegalArgumentException(e);
        }
    }
}
