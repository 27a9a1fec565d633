/*
 * Always throws IllegalArgumentException whose message concatenates prefix, first number, first
 * part, second number and second part in that order.
 */
package android;

public final class ThrowHelper9 {
    public static void throwIllegalArgument(String prefix, int firstNumber, Object firstPart, int secondNumber,
            Object secondPart) {
        StringBuilder builder = new StringBuilder(prefix).append(firstNumber).append(firstPart).append(secondNumber)
                .append(secondPart);
        throw new IllegalArgumentException(builder.toString().toString());
    }
}
