package android;

/** Runs when the native integrity check reports a non-zero state: the call fails. */
public final class CheckResultThreeHandler {
    public static void handle() {
        RuntimeThrower.throwRuntime();
    }
}
