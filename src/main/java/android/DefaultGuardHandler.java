package android;

/** Runs when the native integrity check reports a state other than 1 to 3: the call fails. */
public final class DefaultGuardHandler {
    public static void handle() {
        RuntimeThrower.throwRuntime();
    }
}
