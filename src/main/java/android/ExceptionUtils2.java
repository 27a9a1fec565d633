package android;

public final class ExceptionUtils2 {
    /**
     * Always throws a checked Exception undeclared, so catch RuntimeException misses it.
     */
    public static void throwUnchecked(String message) {
        throw rethrow(new Exception(message));
    }

    // Throws the given throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
