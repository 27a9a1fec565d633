/*
 * Always throws IllegalArgumentException whose message joins label, progress and minProgress with
 * no separators.
 */
package android;

public final class FormatFailures {
    public static void fail(String label, float progress, Object minProgress) {
        throw new IllegalArgumentException(new StringBuilder(label).append(progress).append(minProgress).toString());
    }
}
