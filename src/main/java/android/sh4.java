package android;

import android.app.NotificationChannel;

/**
 * Creates a notification channel (API 26+ call kept out of the callers).
 */
public final class sh4 {

    private sh4() {
    }

    public static NotificationChannel qx(String id, CharSequence name, int importance) {
        return new NotificationChannel(id, name, importance);
    }
}
