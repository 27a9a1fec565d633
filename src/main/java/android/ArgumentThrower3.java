/*
 * Throws IllegalArgumentException whose message is prefix, index and size appended with no
 * separators, e.g. "i=", 3 and 5 give "i=35".
 */
package android;

public final class ArgumentThrower3 {
    public static void throwIllegalArgument(String prefix, int index, Object size) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(index);
        builder.append(size);
        throw new IllegalArgumentException(builder.toString());
    }
}
