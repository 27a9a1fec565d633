package android;

import android.util.Log;

/**
 * Where Preconditions' soft checks report a failed condition instead of throwing.
 */
public abstract class ErrorLogger {
    public static void log(String message) {
        Log.w("Preconditions", message);
    }
}
