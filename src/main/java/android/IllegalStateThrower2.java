/*
 * Wraps the given cause in a new IllegalStateException and throws it.
 */
package android;

public final class IllegalStateThrower2 {
    public static void throwIllegalState(Throwable cause) { throw new IllegalStateException(cause); }
}
