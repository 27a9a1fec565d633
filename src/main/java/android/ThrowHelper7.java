/*
 * Builds an IOException from the type hint, value and source type and throws it unchecked, so
 * callers need no throws clause.
 */
package android;

import java.io.IOException;

public final class ThrowHelper7 {

    public static void throwConversionError(String typeHint, Object value, Object fromType) {
        throw sneakyThrow(new IOException(typeHint + value+ " to "+fromType));
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
