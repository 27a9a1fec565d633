/*
 * Always throws IllegalArgumentException whose message is label directly followed by value, with
 * no separator.
 */
package android;

public final class ArgumentFailures {
    public static void fail(String label, Object value) {
        throw new IllegalArgumentException(new StringBuilder(label).append(value).toString());
    }
}
