package android;

import android.app.NotificationChannel;

/**
 * Creates a notification channel (API 26+ call kept out of the callers).
 */
public final class NotificationChannels {

    private NotificationChannels() {
    }

    public static NotificationChannel create(String id, CharSequence name, int importance) {
        return new NotificationChannel(id, name, importance);
    }
}
