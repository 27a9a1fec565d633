/*
 * Throws IllegalArgumentException whose message joins prefix, b, obj and size with no separators,
 * so "x", 1, "y", 2 gives "x1y2".
 */
package android;

public final class ArgumentFormatter {
    public static void throwIllegalArgumentWithFormat(String prefix, int b, Object obj, int size){ throw new IllegalArgumentException(new StringBuilder(prefix).append(b).append(obj).append(size).toString()); }
}
