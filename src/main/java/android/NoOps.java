package android;

public abstract class NoOps {

    /**
     * The body is empty; calling it has no effect at all.
     */
    public static void noOp() {
    }

}
