package android;

/** Runs when the native integrity check reports a non-zero state: the call fails. */
public final class FirstGuard {
    public static void trip() {
        RuntimeThrower.throwRuntime();
    }
}
