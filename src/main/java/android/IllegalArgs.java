package android;

/**
 * Tiny helper that builds a message by concatenating a prefix with four
 * values, then throws {@link IllegalArgumentException} with that message.
 */
public final class IllegalArgs {

    /**
     * Always throws. The message is the prefix followed by a through d with no separators, and a
     * null argument appears as "null".
     */
    public static void fail(String encodedPrefix,
                            Object a, Object b,
                            Object c, Object d) {
        String message = new StringBuilder(encodedPrefix)
                .append(a)
                .append(b)
                .append(c)
                .append(d)
                .toString();
        throw new IllegalArgumentException(message);
    }
}
