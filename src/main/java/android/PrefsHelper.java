/*
 * Opens named private SharedPreferences files, returning either the preferences or a fresh Editor
 * for them.
 */
package android;

import android.content.Context;
import android.content.SharedPreferences;

import com.video.app.utils.JniBridge;

/**
 * Both methods overwrite the static prefs, so it always holds the file opened most recently.
 */
public abstract class PrefsHelper {
    public static SharedPreferences prefs;

    public static SharedPreferences getPrefs(Context context, String name) {
        // Only a zero code from JniBridge.x2 reaches the lookup; other codes go to the same four
        // helpers used elsewhere.
        int jj = JniBridge.x2(-1545793148);
        if (jj != 0) {
            if (jj == 1) {
                RuntimeThrower.throwRuntime();
                return null;
            }
            if (jj == 2) {
                StateTwoHandler.throwState();
                return null;
            }
            if (jj != 3) {
                NonInstantiable.throwUnsupported();
                return null;
            }
            UnsupportedHelper.fail();
            return null;
        }
        SharedPreferences prefs3 = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        prefs = prefs3;
        return prefs3;
    }

    public static SharedPreferences.Editor editPrefs(Context context, String name) {
        // Runs without the code check above; the caller must commit or apply the returned Editor.
        SharedPreferences prefs2 = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        prefs = prefs2;
        return prefs2.edit();
    }
}
