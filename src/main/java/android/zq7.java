package android;

/** Runs when the native integrity check reports a non-zero state: the call fails. */
public final class zq7 {
    public static void qx() {
        RuntimeThrower.throwRuntime();
    }
}
