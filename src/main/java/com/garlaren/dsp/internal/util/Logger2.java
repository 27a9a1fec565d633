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
