/*
 * Always throws IllegalArgumentException whose message is the given text with the id appended.
 */
package android;

public final class ArgumentThrower2 {
    public static void throwIllegalArgument(String message, long id) {
        throw new IllegalArgumentException(new StringBuilder(message).append(id).toString());
    }
}
