package android;

public abstract class NoOpHooks {
    /**
     * Returns immediately; calling it has no observable effect.
     */
    public static void noOp() {
    }
}
