/*
 * Always throws an IllegalArgumentException whose message is message followed by count. For
 * example, "n=" and 3 give "n=3".
 */
package android;

public final class LongErrorThrower {
    public static void throwIllegalArgument(String message, long count) {
        StringBuilder sb = new StringBuilder(message);
        sb.append(count);
        throw new IllegalArgumentException(sb.toString());
    }
}
