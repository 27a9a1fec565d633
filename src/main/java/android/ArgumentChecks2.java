/*
 * Builds an IllegalArgumentException message by appending a label, an int and three objects in
 * order, then always throws it.
 */
package android;

public final class ArgumentChecks2 {
    public static void fail(final String label, final int value, final Object action, final Object command, final Object object) {
        final StringBuilder sb = new StringBuilder(label);
        sb.append(value);
        sb.append(action);
        sb.append(command);
        sb.append(object);
        throw new IllegalArgumentException(sb.toString());
    }
}
