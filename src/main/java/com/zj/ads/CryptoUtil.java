package com.zj.ads;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Encodes a device identifier before it leaves the device: SHA-256 of the value and the key, in
 * Base64 (no line breaks). The same value and key always give the same code.
 */
public final class CryptoUtil {
    private CryptoUtil() {
    }

    public static String encode(String value, String key) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(value.getBytes(StandardCharsets.UTF_8));
            digest.update((key == null ? "" : key).getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(digest.digest(), Base64.NO_WRAP);
        } catch (Exception e) {
            return "";
        }
    }
}
