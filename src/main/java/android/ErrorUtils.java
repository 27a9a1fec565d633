/*
 * Throws an IllegalStateException whose message joins the text, code, object and extra code with
 * no separators.
 */
package android;

/**
 * 错误工具类
 */
public final class ErrorUtils {
    // 状态异常
    public static void throwIllegalState(String message, int code, Object o, int extraCode) {
        throw new IllegalStateException(new StringBuilder(message).append(code).append(o).append(extraCode).toString());
    }
}
