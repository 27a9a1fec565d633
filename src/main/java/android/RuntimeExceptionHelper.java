/*
 * Throws a RuntimeException with the given message and never returns normally.
 */
package android;

public final class RuntimeExceptionHelper {
    public static void throwRuntime(String message){ throw new RuntimeException(message); }
}
