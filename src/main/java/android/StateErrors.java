package android;

public final class StateErrors {
    /**
     * Always throws; the message is the prefix followed by the code.
     */
    public static void throwWithCode(String prefix, int code) {
        throw new IllegalStateException(prefix + code);
    }
}
