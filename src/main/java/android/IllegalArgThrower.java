/*
 * Always throws IllegalArgumentException with message prefix, index, char; for example ("x", 3,
 * 65) gives "x3A".
 */
package android;

public final class IllegalArgThrower {
    public static void throwInvalidChar(String prefix, int index, int ch) {
        throw new IllegalArgumentException(
            new StringBuilder(prefix).append(index).append((char) ch).toString()
        );
    }
}
