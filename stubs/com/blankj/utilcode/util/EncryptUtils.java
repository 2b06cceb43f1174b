// Stand-in for utilcode's com.blankj.utilcode.util.EncryptUtils (utilcode up to 1.29 is not served).
package com.blankj.utilcode.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** Digests of a string's UTF-8 bytes as upper-case hex; "" for null or empty input. */
public final class EncryptUtils {
    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    private EncryptUtils() {
    }

    public static String encryptMD5ToString(String data) {
        return digest(data, "MD5");
    }

    public static String encryptSHA224ToString(String data) {
        return digest(data, "SHA-224");
    }

    public static String encryptSHA256ToString(String data) {
        return digest(data, "SHA-256");
    }

    public static String encryptSHA384ToString(String data) {
        return digest(data, "SHA-384");
    }

    public static String encryptSHA512ToString(String data) {
        return digest(data, "SHA-512");
    }

    private static String digest(String data, String algorithm) {
        if (data == null || data.isEmpty()) return "";
        try {
            byte[] hash = MessageDigest.getInstance(algorithm).digest(data.getBytes(StandardCharsets.UTF_8));
            char[] out = new char[hash.length * 2];
            for (int i = 0; i < hash.length; i++) {
                out[2 * i] = HEX[(hash[i] >> 4) & 0xF];
                out[2 * i + 1] = HEX[hash[i] & 0xF];
            }
            return new String(out);
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }
}
