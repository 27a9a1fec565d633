/*
 * Collects static entry points that all end by throwing a plain IllegalStateException, since every
 * alias delegates to fail and does nothing else first.
 */
package android;

public final class UnsupportedHelper { public static void fail() { throw new IllegalStateException(); }

    // The guard switches call this under the names below.
    public static void handle() { fail(); }
    public static void onCheckFailed() { fail(); }
    public static void onUnsupported() { fail(); }
    public static void raise() { fail(); }
    public static void run() { fail(); }
    public static void throwUnsupported() { fail(); }
    public static void trap() { fail(); }
    public static void trigger() { fail(); }
}
