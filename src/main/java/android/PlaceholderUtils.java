package android;

public abstract class PlaceholderUtils {
    
    /**
     * The body is empty, so calling init has no effect.
     */
    public static void init() {
    }
}
