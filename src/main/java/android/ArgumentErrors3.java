package android;

public final class ArgumentErrors3 {
    public static void throwIllegalArgument(String str, int i) {
        // Always throws. The message is str followed directly by i with no separator, e.g. "size "
        // and 3 give "size 3".
        throw new IllegalArgumentException(new StringBuilder(str).append(i).toString());
    }
}
