package android;

import android.content.Context;

/**
 * Hands the cached user (AppSettings.logLevel, null when logged out) to a callback, so a screen can
 * show the last known values before its own request returns.
 */
public class UserInfoLoader {

    public interface Callback {
        void onLoaded(UserInfoSource.UserInfo user);
    }

    public void load(Context context, Callback callback) {
        if (callback != null) {
            callback.onLoaded(AppSettings.logLevel);
        }
    }
}
