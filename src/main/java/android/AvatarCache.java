package android;

import android.content.Context;

/**
 * Marks the user's avatar as changed (AppSettings.avatarDirty), so the Mine tab loads the avatar
 * image again instead of showing the old picture.
 */
public final class AvatarCache {

    private AvatarCache() {
    }

    public static void setChanged(Context context, boolean changed) {
        AppSettings.avatarDirty = changed;
    }
}
