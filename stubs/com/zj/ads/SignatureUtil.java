/*
 * Stand-in for the ad server's request signature, whose scheme and key belong to the ad network
 * and can't be had: a request id is signed with its MD5, so the same id always gives the same
 * signature.
 */
package com.zj.ads;

public final class SignatureUtil {
    private SignatureUtil() {
    }

    public static String sign(String value) {
        return HexMd5Util.md5(value == null ? "" : value);
    }
}
