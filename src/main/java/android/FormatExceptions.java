/*
 * Builds a message with String.format and always throws it as an IllegalArgumentException, so the
 * method never returns normally.
 */
package android;

public final class FormatExceptions {

    public static void throwFormatted(String s, Object[] args) {
        throw new IllegalArgumentException(String.format(s, args));
    }
}
