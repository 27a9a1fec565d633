/*
 * Null guards for coroutine Continuation arguments. Each method throws NullPointerException on
 * null, and ensureNotNull also returns its argument so it can be used inline.
 */
package android;

import kotlin.coroutines.Continuation;

public abstract class NullChecks {
    public static final void verifyNotNull(Continuation callback) {
        callback.getClass();
    }

    public static final void verifyNonNull(Continuation callback) {
        callback.getClass();
    }

    public static final Continuation ensureNotNull(Continuation callback) {
        callback.getClass();
        return callback;
    }
}
