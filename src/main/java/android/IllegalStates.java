package android;

public final class IllegalStates {
    public static void throwIllegalState(String message, Object object) {
        // Always throws; message and object are joined with no separator in between.
        throw new IllegalStateException(new StringBuilder(message).append(object).toString());
    }

    /** Always throws IllegalStateException without a message (Preconditions.checkState, UpdateDialog). */
    public static void throwIllegalState() {
        throw new IllegalStateException();
    }
}
