package android;

public abstract class NoOps {

    /**
     * The body is empty; calling it has no effect at all.
     */
    public static void noOp() {
    }

    /**
     * The body is empty, so NoOps::run works as a Runnable that does nothing.
     */
    public static void run() {
    }
}
