/*
 * Provides named identifiers as strings. Each getter builds an encoded key with StringEncrypt.r
 * and passes it to idSafe, which asks the native getId for the value. idSafe turns both a rejected
 * result and any thrown error into the same fallback string, so callers get a string rather than
 * an exception. getTakuAppId and getPlayBannerId also run a native state gate that can return null
 * before any lookup.
 */
package com.video.app;

import android.aj8;
import android.bj8;
import android.yq7;
import android.zq7;

import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;

public class IdCenter {

    /**
     * Declared native, so the lookup itself happens outside Java; idSafe is its only caller in
     * this class.
     */
    public static native String getId(String s);

    /**
     * Catches Throwable rather than Exception, so errors such as UnsatisfiedLinkError from a
     * native method with no registered implementation also end in the fallback.
     */
    private static String idSafe(String s) {
        try {
            String decode = getId(s);
            // When the JniBridge.jo check on decode yields null, this returns the same fallback as
            // the catch block.
            if (JniBridge.jo(decode, -405811721, -1308221683, -1605345241) != null) {
                return decode;
            } else {
                return StringEncrypt.r(new int[0], -688899125);
            }
        } catch (Throwable e) {
            return StringEncrypt.r(new int[0], -688899125);
        }
    }

    public static String getTakuAppId() {
        // A nonzero state runs one of four qx handlers and returns null. This getter, unlike the
        // ungated ones, can therefore give callers null.
        int state = JniBridge.x1(1929817416);
        if (state != 0) {
            if (state == 1) {
                bj8.qx();
            } else if (state == 2) {
                zq7.qx();
            } else if (state == 3) {
                aj8.qx();
            } else {
                yq7.qx();
            }
            return null;
        }
        return idSafe(StringEncrypt.r(new int[]{1119, 48430, 30227, 8458, 57411, 45136, 20192, 1580, 52255, 43862}, -688899125));
    }

    public static String getTakuAppKey() {
        return idSafe(StringEncrypt.r(new int[]{1119, 48430, 30227, 8458, 57411, 45136, 20192, 1580, 52253, 43863, 28086}, -688899125));
    }

    public static String getUmengAppKey() {
        return idSafe(StringEncrypt.r(new int[]{1118, 48418, 30237, 8465, 57467, 45166, 20209, 1580, 52230, 43865, 28074, 10212}, -688899125));
    }

    public static String getPlayScreenId() {
        return idSafe(StringEncrypt.r(new int[]{1115, 48419, 30233, 8454, 57411, 45122, 20211, 1582, 52243, 43863, 28065, 10178, 37288, 54018}, -688899125));
    }

    public static String getOpenScreenId() {
        return idSafe(StringEncrypt.r(new int[]{1092, 48447, 30237, 8465, 57411, 45122, 20211, 1582, 52243, 43863, 28065, 10178, 37288, 54018}, -688899125));
    }

    public static String getHomeScreenId() {
        return idSafe(StringEncrypt.r(new int[]{1091, 48416, 30229, 8474, 57411, 45122, 20211, 1582, 52243, 43863, 28065, 10178, 37288, 54018}, -688899125));
    }

    public static String getInspiritId() {
        return idSafe(StringEncrypt.r(new int[]{1090, 48417, 30219, 8463, 57461, 45123, 20217, 1576, 52265, 43867, 28075}, -688899125));
    }

    public static String getVideoInformationId() {
        return idSafe(StringEncrypt.r(new int[]{1117, 48422, 30236, 8474, 57459, 45166, 20217, 1586, 52240, 43869, 28093, 10224, 37280, 54034, 410, 24206, 38143, 56574, 23275, 40670}, -688899125));
    }

    public static String getPlayInformationId() {
        return idSafe(StringEncrypt.r(new int[]{1115, 48419, 30233, 8454, 57411, 45144, 20222, 1594, 52249, 43840, 28066, 10236, 37301, 54031, 412, 24207, 38094, 56520, 23270}, -688899125));
    }

    public static String getVideoBannerId() {
        return idSafe(StringEncrypt.r(new int[]{1117, 48422, 30236, 8474, 57459, 45166, 20210, 1597, 52248, 43868, 28074, 10223, 37278, 54031, 407}, -688899125));
    }

    public static String getPlayBannerId() {
        // Same gate as getTakuAppId, here through JniBridge.x2; a nonzero state returns null
        // before any lookup.
        int state = JniBridge.x2(1756278863);
        if (state != 0) {
            if (state == 1) {
                bj8.qx();
            } else if (state == 2) {
                zq7.qx();
            } else if (state == 3) {
                aj8.qx();
            } else {
                yq7.qx();
            }
            return null;
        }
        return idSafe(StringEncrypt.r(new int[]{1115, 48419, 30233, 8454, 57411, 45139, 20209, 1586, 52248, 43863, 28093, 10178, 37288, 54018}, -688899125));
    }

    public static String getBannerId() {
        return idSafe(StringEncrypt.r(new int[]{1097, 48430, 30230, 8465, 57465, 45123, 20175, 1589, 52242}, -688899125));
    }
}
