/*
 * Always throws a NumberFormatException whose message is prefix followed by String.valueOf(value).
 */
package android;

public final class NumberFormatThrower {

    public static void throwNumberFormat(String prefix, Object value) {
        throw new NumberFormatException((new StringBuilder(prefix).append(value)).toString());
    }
}
