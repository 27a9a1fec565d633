package android;

public final class ConcatErrors {
    /**
     * Always throws; null arguments appear as the text "null" in the message.
     */
    public static void throwConcat(String prefix, Object a, Object b, Object c) {
        throw new IllegalStateException(new StringBuilder(prefix).append(a).append(b).append(c).toString());
    }
}
