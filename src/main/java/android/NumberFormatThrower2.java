/*
 * Concatenates prefix, middle and tail into one message and throws NumberFormatException with it.
 */
package android;

public final class NumberFormatThrower2 {
    public static void throwNumberFormat(String prefix, Object middle, Object tail) {
        var sb = new StringBuilder(prefix)
                .append(middle)
                .append(tail);
        throw new NumberFormatException(sb.toString());
    }
}
