// Stand-in for utilcode's com.blankj.utilcode.util.EncodeUtils (utilcode up to 1.29 is not served).
package com.blankj.utilcode.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/** Base64 without line breaks. */
public final class EncodeUtils {
    private EncodeUtils() {
    }

    public static byte[] base64Encode(String input) {
        return base64Encode(input == null ? new byte[0] : input.getBytes(StandardCharsets.UTF_8));
    }

    public static byte[] base64Encode(byte[] input) {
        if (input == null || input.length == 0) return new byte[0];
        return Base64.encode(input, Base64.NO_WRAP);
    }

    public static String base64Encode2String(byte[] input) {
        if (input == null || input.length == 0) return "";
        return Base64.encodeToString(input, Base64.NO_WRAP);
    }
}
