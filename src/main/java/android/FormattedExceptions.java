package android;

import java.io.IOException;

public final class FormattedExceptions {

    public static void throwFormatted(String format, Object[] items) {
        // The checked IOException escapes undeclared, so callers need no throws clause.
        throw sneakyThrow(new IOException(String.format(format, items)));
    }

    // 以非受检方式抛出受检异常
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original exception is thrown as is.
        throw (T) thrown;
    }
}
