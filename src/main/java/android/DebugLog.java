/*
 * Static on/off switch; when enabled, traceThread reads the current thread's name and discards it.
 */
package android;

public abstract class DebugLog {
    public static boolean enabled;

    public static void traceThread(String tag) {
        if (enabled) {
            Thread.currentThread().getName();
        }
    }
}
