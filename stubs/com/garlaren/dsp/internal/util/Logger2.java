/*
 * Stand-in for an internal class of the bundled garlaren DSP ad SDK, which the tree does not hold:
 * only the members the SDK's ui classes call.
 */
package com.garlaren.dsp.internal.util;

import android.util.Log;

/** The DSP's log. */
public final class Logger2 {
    private Logger2() {
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void error(String tag, String msg, Throwable error) {
        Log.e(tag, msg, error);
    }

    public static void logException(String tag, String msg, Throwable error) {
        Log.w(tag, msg, error);
    }

    public static void logThrowable(String tag, Throwable error) {
        Log.w(tag, error);
    }
}
