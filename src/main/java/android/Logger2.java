package android;

import android.util.Log;

/**
 * The app's plain string logger: each call writes one line to the Android log under one tag, at
 * the level its name gives.
 */
public abstract class Logger2 {
    public static final String TAG = "YcApp";

    public static void log(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void debug(String msg) {
        d(msg);
    }

    public static void w(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }

    public static void warn(String msg) {
        w(msg);
    }

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void logError(String msg) {
        error(msg);
    }
}
