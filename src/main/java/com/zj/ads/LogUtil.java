/*
 * Logging stubs whose methods accept their argument and do nothing with it.
 */
package com.zj.ads;

public class LogUtil {

    public static boolean enabled;

    public static void logError(Throwable e) {
    }

    public static void logWarn(String message) {
    }

    public static void logDebug(String message) {
    }

}
