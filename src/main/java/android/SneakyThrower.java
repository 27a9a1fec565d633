/*
 * Throws a checked IOException undeclared, by rethrowing it through a generic throws type
 * parameter.
 */
package android;

import java.io.IOException;

public final class SneakyThrower {

    public static void throwIoException(String message) {
        rethrow(new IOException(message));
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
