package android;

/**
 * Holds one empty static method.
 */
public abstract class NoOps2 {
    
    /**
     * Does nothing, whatever state it is called in.
     */
    public static void noOp() {
    }
}
