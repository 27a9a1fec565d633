package android;

/**
 * Marks the point where a service sets up its notification channel; the channel itself is made
 * by NotificationChannels, so nothing more is needed here.
 */
public final class th4 {

    private th4() {
    }

    public static void qx() {
    }
}
