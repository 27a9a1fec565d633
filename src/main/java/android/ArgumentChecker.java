/*
 * Throws IllegalArgumentException whose message is message, first and second joined with no
 * separators.
 */
package android;

public final class ArgumentChecker {
    public static void fail(String message, Object first, Object second) {
        throw new IllegalArgumentException((new StringBuilder(message)).append(first).append(second).toString());
    }
}
