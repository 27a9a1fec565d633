/*
 * Throws a RuntimeException with the value appended to the message, keeping the given cause.
 */
package android;

public final class ExceptionUtils {
    public static void throwWithCause(String s, Object i, Throwable th) {
        throw new RuntimeException(s.concat(String.valueOf(i)), th);
    }
}
