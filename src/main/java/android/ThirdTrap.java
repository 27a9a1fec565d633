package android;

/** Runs when the native integrity check reports a non-zero state: the call fails. */
public final class ThirdTrap {
    public static void trigger() {
        RuntimeThrower.throwRuntime();
    }
}
