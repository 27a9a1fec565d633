/*
 * Always throws RuntimeException with message s plus name, caused by key.
 */
package android;

public final class ErrorThrower5 {

    public static void throwWithCause(String s, Object name, Throwable key) {
        throw new RuntimeException(new StringBuilder(s).append(name).toString(), key);
    }
}
