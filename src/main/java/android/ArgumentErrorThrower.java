package android;

public final class ArgumentErrorThrower {
    /**
     * Never returns normally. The message is the given text followed directly by the number.
     */
    public static void throwArgument(String string, long number) {
        String message = new StringBuilder(string).append(number).toString();
        throw new IllegalArgumentException(message);
    }
}
