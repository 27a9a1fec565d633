/*
 * fail always throws a RuntimeException whose message is message followed by detail's string form.
 */
package android;

public final class ThrowHelper4 {
    public static void fail(String message, Object detail) {
        throw new RuntimeException(new StringBuilder(message).append(detail).toString());
    }
}
