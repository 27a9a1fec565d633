package android;

import android.content.Context;

/**
 * Remembers that the user's avatar changed, so screens that cache the avatar image (the Mine tab,
 * rank rows) load it again instead of showing the old picture.
 */
public final class AvatarCache {
    private static final String KEY_CHANGED = "avatar_changed";

    private AvatarCache() {
    }

    public static void setChanged(Context context, boolean changed) {
        PrefsHelper.editPrefs(context, AppSettings.spName).putBoolean(KEY_CHANGED, changed).apply();
    }
}
