/*
 * Computes lowercase hexadecimal MD5 digests of strings with one shared MessageDigest, and checks
 * whether a string uses only those hex characters.
 */
package com.zj.ads;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HexMd5Util {

    /**
     * 用来将字节转换成 16 进制表示的字符
     */
    public static char[] hexDigits = {'0', '1', '2', '3', '4', '5', '6',
            '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    /**
     * Stays null if MD5 is unavailable; md5 then catches the resulting exception and returns null.
     */
    public static MessageDigest messageDigest;

    static {
        try {
            messageDigest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }

    /**
     * Calls are serialized because the one digest object is shared and is reset before each
     * update. The text is encoded with the platform default charset, so non-ASCII input can hash
     * differently across platforms.
     */
    public static synchronized String md5(String data) {
        if (data == null) {
            return null;
        }

        String ret = null;
        byte[] toByte = data.getBytes();
        synchronized (HexMd5Util.class) {
            try {
                messageDigest.reset();
                messageDigest.update(toByte);
                ret = toHex(messageDigest.digest());
            } catch (Exception | Error e) {
                e.printStackTrace();
            }
        }
        return ret;
    }

    /**
     * Accepts only the sixteen lowercase characters in hexDigits, so "AB" fails and "ab12" passes.
     * An empty string returns true, and null throws.
     */
    public static boolean isHexString(String word) {
        char[] wordChars = word.toCharArray();
        for (char c : wordChars) {
            boolean isHex = false;

            for (char h : hexDigits) {
                if (h == c) {
                    isHex = true;
                    break;
                }
            }
            if (!isHex) {
                return false;
            }
        }
        return true;
    }

    public static String toHex(byte[] bytes) {

        if (bytes.length == 0) {
            return "";
        }

        int n = bytes.length;
        StringBuffer result = new StringBuffer(2 * n);

        for (int i = 0; i < n; i++) {
            byte b = bytes[i];

            //每个字节的low4和high4
            int remainder01 = (b & 0xf0) >> 4;
            int remainder02 = b & 0xf;

            //得到16进制表示的结果
            char high4 = hexDigits[remainder01];
            char low4 = hexDigits[remainder02];

            result.append(high4);
            result.append(low4);
        }
        return result.toString();
    }

}
