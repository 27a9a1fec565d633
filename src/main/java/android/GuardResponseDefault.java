package android;

/** Runs when the native integrity check reports a non-zero state: the call fails. */
public final class GuardResponseDefault {
    public static void trigger() {
        RuntimeThrower.throwRuntime();
    }
}
