package android;

public abstract class ThrowableUnwrapper {
    /**
     * A null errorResult throws NullPointerException, because nothing is checked before the call.
     */
    public static Throwable unwrap(ErrorResult errorResult) {
        return errorResult.getThrowable();
    }
}
