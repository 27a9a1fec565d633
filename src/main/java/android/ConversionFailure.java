/*
 * Always throws IllegalArgumentException with message row + " to " + column + " unknown", e.g. "A
 * to B unknown"; it never returns normally.
 */
package android;

public final class ConversionFailure {
    public static void throwUnknown(Object row, Object column) {
        StringBuilder builder = new StringBuilder();
        builder.append(row);
        builder.append(" to ");
        builder.append(column);
        builder.append(" unknown");
        throw new IllegalArgumentException(builder.toString());
    }

}
