package android;

import android.util.Log;

/**
 * Reports a failure the code recovers from (a refused request, a missing payload) to the log.
 */
public final class ErrorReporter {

    public static final String TAG = "ErrorReporter";

    private ErrorReporter() {
    }

    public static void report(String message) {
        Log.e(TAG, String.valueOf(message));
    }
}
