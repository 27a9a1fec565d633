package android;

public final class IllegalStatesInt {
    public static void throwIllegalState(String message, int object) {
        // Always throws; message and the number are joined with no separator.
        throw new IllegalStateException(new StringBuilder(message).append(object).toString());
    }
}
