/*
 * Throws a RuntimeException whose message is the given text followed by the value's string form.
 */
package android;

public final class ThrowHelper5 {
    public static void throwWithMessage(String message, Object value) {
        String text = new StringBuilder(message).append(value).toString();
        throw new RuntimeException(text);
    }
}
