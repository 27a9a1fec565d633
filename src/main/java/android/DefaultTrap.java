package android;

/** Runs when the native integrity check reports a non-zero state: the call fails. */
public final class DefaultTrap {
    public static void throwUnsupported() {
        NonInstantiable.throwUnsupported();
    }

    public static void trigger() {
        RuntimeThrower.throwRuntime();
    }
}
