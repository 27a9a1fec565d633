/*
 * Throws IllegalArgumentException whose message ends with the two ints joined by 'x'.
 */
package android;

public final class SizeChecks {
    public static void throwInvalidSize(String r, int i, int i2) {
        throw new IllegalArgumentException(r + i + 'x' + i2);
    }
}
