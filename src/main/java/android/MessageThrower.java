/*
 * Appends info to the caller's builder, which changes it, then always throws
 * IllegalArgumentException with the text.
 */
package android;

public final class MessageThrower {
    public static void throwWithMessage(StringBuilder sb, Object info) {
        sb.append(info);
        throw new IllegalArgumentException(sb.toString());
    }
}
