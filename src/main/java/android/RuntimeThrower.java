package android;

public final class RuntimeThrower {

    /**
     * Always throws an unchecked exception with no message, so a return statement after the call
     * is never reached.
     */
    public static void throwRuntime() {
        throw new RuntimeException();
    }
}
