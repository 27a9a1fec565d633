/*
 * Always throws a RuntimeException that keeps cause and whose message joins prefix, key and value
 * with no separator.
 */
package android;

public final class ThrowHelper3 {
    public static void throwWithMessage(String prefix, Object key, Object value, Throwable cause) {
        throw new RuntimeException(new StringBuilder(prefix).append(key).append(value).toString(), cause);
    }
}
