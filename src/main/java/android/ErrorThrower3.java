package android;

public final class ErrorThrower3 {
    /**
     * Appends to the caller's builder, so that builder keeps the parts afterwards.
     */
    public static void throwWithParts(StringBuilder sb, Object a, Object b) {
        sb.append(a);
        sb.append(b);
        throw new IllegalStateException(sb.toString());
    }
}
