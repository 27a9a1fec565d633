package android;

public final class ThrowHelper6 {
    /**
     * Always throws. The message is prefix, then both arguments as strings with no separator;
     * cause is kept.
     */
    public static void throwIllegalArgument(String prefix, Object arg0, Object arg1, Throwable cause) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(arg0).append(arg1).toString(), cause);
    }
}
