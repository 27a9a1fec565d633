package android;

public final class StateChecks {
    public static void fail(String message, Object info) {
        // Always throws; a null info is appended as the text "null".
        throw new IllegalStateException(new StringBuilder(message).append(info).toString().toString());
    }
}
