package android;

/** Runs when the native integrity check reports a non-zero state: the call fails. */
public final class StateTwoHandler {
    public static void fail() {
        UnsupportedHelper.fail();
    }

    public static void handle() {
        RuntimeThrower.throwRuntime();
    }

    public static void onCheckFailed() {
        RuntimeThrower.throwRuntime();
    }

    public static void onStateTwo() {
        RuntimeThrower.throwRuntime();
    }

    public static void raise() {
        RuntimeThrower.throwRuntime();
    }

    public static void run() {
        RuntimeThrower.throwRuntime();
    }

    public static void throwState() {
        RuntimeThrower.throwRuntime();
    }

    public static void throwStateTwo() {
        RuntimeThrower.throwRuntime();
    }

    public static void trap() {
        RuntimeThrower.throwRuntime();
    }

    public static void trigger() {
        RuntimeThrower.throwRuntime();
    }
}
