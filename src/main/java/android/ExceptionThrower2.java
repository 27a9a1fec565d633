/*
 * Throws IllegalArgumentException whose message is the given text plus the object's string form,
 * chaining the throwable as cause.
 */
package android;

/**
 * 抛出 IllegalArgumentException 的辅助类。
 */
public final class ExceptionThrower2 {

    /**
     * 失败
     */
    public static void failWithCause(String message, Object obj, Throwable throwable) {
        throw new IllegalArgumentException(new StringBuilder(message).append(obj).toString(), throwable);
    }
}
