package android;

import android.app.ActivityManager;

/**
 * Lightweight utility to determine the current process importance (foreground/background).
 */
final class AppProcessState {

    /**
     * Returns the current importance level of this app process.
     * @return a constant from {@link android.app.ActivityManager.RunningAppProcessInfo}, or -1 if it cannot be read
     */
    public static int getImportance() {
        // Any throwable while reading the memory state maps to -1.
        try {
            ActivityManager.RunningAppProcessInfo info =
                    new ActivityManager.RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(info);
            return info.importance;
        } catch (Throwable ignored) {
            return -1;
        }
    }

    /**
     * Returns {@code true} when the app is in the foreground or perceptible to the user.
     */
    public static boolean isForeground() {
        int importance = getImportance();
        // Lower importance means more visible, so the upper bound takes in foreground, visible and
        // perceptible. The -1 sentinel is excluded explicitly.
        return importance != -1
                && importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_PERCEPTIBLE;
    }

    /**
     * Returns {@code true} when the app process is in the background.
     */
    public static boolean isBackground() {
        int importance = getImportance();
        // -1 is below IMPORTANCE_BACKGROUND, so an unknown state is not background. In that case
        // both predicates return false.
        return importance >= ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND;
    }

    /**
     * Returns a compact human-readable string describing the current importance level,
     * suitable for diagnostic logging.
     */
    public static String describeState() {
        int importance = getImportance();
        // This is checked first so -1 is never reported as fg(-1).
        if (importance == -1) return "unknown";
        if (importance >= ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND) return "bg(" + importance + ")";
        return "fg(" + importance + ")";
    }
}
