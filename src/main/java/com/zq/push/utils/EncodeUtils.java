/*
 * Hashes text with MD5 and returns the digest as hex.
 */
package com.zq.push.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** 编码工具 */
public class EncodeUtils {

    /** UTF-8 文本的 MD5，32 位小写十六进制 */
    public static String EncodeMD5Hex(String text) {
        try {
            // String.valueOf turns a null argument into the text "null", so null input is hashed
            // instead of throwing.
            byte[] digest = MessageDigest.getInstance("MD5")
                    .digest(String.valueOf(text).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // The mask makes each byte unsigned and the padding keeps two digits per byte, so
                // 16 bytes always give 32 characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Turns the checked exception into an unchecked one, so callers need no try block.
            throw new IllegalStateException(e);
        }
    }
}
