package android;

import java.util.Locale;

public abstract class LogUtils {

    public static void logError(String TAG, String message, Throwable th, Object... args) {
        // String.format runs only while FeatureFlags.enabled is set, so disabled runs skip
        // formatting.
        if (FeatureFlags.enabled) {
            formatMessage(message, args);
        }
    }

    public static void logDebug(String TAG, String message, Object... args) {
        if (FeatureFlags.enabled) {
            formatMessage(message, args);
        }
    }

    public static void logInfo(String message, Object... args) {
        if (FeatureFlags.enabled) {
            formatMessage(message, args);
        }
    }

    /**
     * Formats the message with the given arguments and appends the current thread id.
     */
    public static String formatMessage(String message, Object... args) {
        // Without args, message is not passed through String.format, so literal percent signs stay as
        // written.
        if (args.length > 0) {
            // Locale.ENGLISH keeps digits ASCII on any device locale. For example, ("n=%d", 5) on
            // thread 12 gives "n=5 threadId: 12".
            return new StringBuilder(String.format(Locale.ENGLISH, message, args)).append(" threadId: ").append(Thread.currentThread().getId()).toString();
        }
        return message + " threadId: " + Thread.currentThread().getId();

    }
}
