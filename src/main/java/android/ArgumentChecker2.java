/*
 * Always throws IllegalArgumentException whose message concatenates s, value and s2.
 */
package android;

public final class ArgumentChecker2 {

    public static void throwArgumentError(String s, long value, Object s2) {
        throw new IllegalArgumentException(new StringBuilder(s).append(value).append(s2).toString());
    }
}
