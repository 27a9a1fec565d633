package android;

/**
 * Each method throws NullPointerException for null. ensureNotNull also returns its argument.
 */
public abstract class NullChecks {
    public static final void verifyNotNull(ResumeCallback callback) {
        callback.getClass();
    }

    public static final void verifyNonNull(ResumeCallback callback) {
        callback.getClass();
    }

    public static final ResumeCallback ensureNotNull(ResumeCallback callback) {
        callback.getClass();
        return callback;
    }
}
