/*
 * Throws IllegalArgumentException whose message is prefix, value and extra concatenated in that
 * order.
 */
package android;

public final class IllegalArgHelper {
    public static void failWith(String prefix, int value, Object extra) {
        String msg = new StringBuilder(prefix).append(value).append(extra).toString();
        throw new IllegalArgumentException(msg);
    }
}
