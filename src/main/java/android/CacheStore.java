package android;

import android.content.Context;

import com.video.app.YcApp;

/**
 * Values the app keeps between starts in its main preferences (AppSettings.spName); remove drops
 * one of them, e.g. the signed-in user's cached data at logout.
 */
public abstract class CacheStore {
    public static void remove(String key) {
        Context context = YcApp.getContext();
        if (context == null || key == null) {
            return;
        }
        PrefsHelper.editPrefs(context.getApplicationContext(), AppSettings.spName).remove(key).apply();
    }
}
