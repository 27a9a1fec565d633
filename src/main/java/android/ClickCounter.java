/*
 * Keeps a persistent click tally in a private shared preferences file. incrementClickCount opens
 * the file through getConfigPreferences and writes back the stored count plus one.
 */
package android;

import android.content.Context;
import android.content.SharedPreferences;

public class ClickCounter {
    public static void incrementClickCount(Context context) {
        SharedPreferences preferences;
        // Returns quietly when there is no context or the file could not be opened, so a failed
        // lookup never reaches the caller as an exception.
        if (context == null || (preferences = getConfigPreferences(context)) == null) {
            return;
        }
        // A missing key reads as 0, so the first call stores 1.
        int count = preferences.getInt("cl_count", 0);
        preferences.edit().putInt("cl_count", count + 1).apply();
    }

    public static SharedPreferences getConfigPreferences(Context context) {
        if (context == null) {
            return null;
        }
        try {
            // Mode 0 is Context.MODE_PRIVATE; any failure while opening the file yields null
            // instead of being thrown.
            return context.getSharedPreferences("ncc_sp_config_file", 0);
        } catch (Throwable t) {
            return null;
        }
    }

}
