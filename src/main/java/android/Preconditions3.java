/*
 * Always throws IllegalArgumentException, with the value appended directly after the message.
 */
package android;

public final class Preconditions3 {
    public static void failWithValue(String message, float value) {
        throw new IllegalArgumentException(message + value);
    }
}
