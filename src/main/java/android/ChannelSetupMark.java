package android;

/**
 * Marks the point where a service sets up its notification channel; the channel itself is made
 * by NotificationChannels, so nothing more is needed here.
 */
public final class ChannelSetupMark {

    private ChannelSetupMark() {
    }

    public static void mark() {
    }
}
