package android;

/**
 * Throws UnsupportedOperationException with the message (GrowableBuffer's default-argument path).
 */
public abstract class Thrower {
    public static void throwUnsupported(String message) {
        throw new UnsupportedOperationException(message);
    }
}
