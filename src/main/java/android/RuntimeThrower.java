/*
 * Throws a plain RuntimeException with no message. throwRuntime does this directly, and each of
 * the eight other static methods only delegates to it, so every call ends by throwing.
 */
package android;

public final class RuntimeThrower {

    public static void throwRuntime() {
        throw new RuntimeException();
    }

    // The guard switches call this under the names below.
    public static void fail() { throwRuntime(); }
    public static void handle() { throwRuntime(); }
    public static void onCheckFailed() { throwRuntime(); }
    public static void onRuntimeFault() { throwRuntime(); }
    public static void raise() { throwRuntime(); }
    public static void run() { throwRuntime(); }
    public static void trap() { throwRuntime(); }
    public static void trigger() { throwRuntime(); }
}
