/*
 * Throws an IllegalArgumentException whose message joins both arguments' string forms.
 */
package android;

public final class ArgumentErrors2 {
    public static void illegalArgument(Object left, Object right) {
        throw new IllegalArgumentException("" + left + right);
    }
}
