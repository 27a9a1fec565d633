/*
 * Appends prefix, two ints and two objects in that order into one message, then throws
 * IllegalArgumentException with it.
 */
package android;

public final class IllegalArgumentThrower {
    public static void throwIllegalArgument(String prefix, int first, Object middle, int second, Object tail) {
        var sb = new StringBuilder(prefix)
                .append(first)
                .append(middle)
                .append(second)
                .append(tail);
        throw new IllegalArgumentException(sb.toString());
    }
}
