/*
 * Always throws SecurityException with the given cause; its message is message, value and extra
 * concatenated in that order.
 */
package android;

public final class SecurityThrower {
    public static void throwSecurityException(String message, int value, Object extra, Throwable cause) {
        throw new SecurityException(new StringBuilder(message).append(value).append(extra).toString(), cause);
    }
}
