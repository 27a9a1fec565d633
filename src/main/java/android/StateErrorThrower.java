package android;

public final class StateErrorThrower {
    /**
     * Never returns normally. It appends state to the caller's builder, changing that builder.
     */
    public static void throwState(StringBuilder string, Object state) {
        string.append(state);
        String message = string.toString();
        throw new IllegalStateException(message);
    }
}
