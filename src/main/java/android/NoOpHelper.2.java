package android;

public abstract class NoOpHelper {
    /**
     * This has an empty body, so calling it has no effect.
     */
    public static void noOp() {
    }
}
