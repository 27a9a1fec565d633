/*
 * Declares a continuation that adds dispatcher-aware resume, cancellation with a cause,
 * cancellation callbacks and handler-based resume. The nested Defaults class bridges calls to
 * cancel that leave the cause at its default.
 */
package android;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * A continuation that can be cancelled.
 */
public interface CancellableContinuation extends Continuation {

    void resume(CoroutineDispatcher dispatcher, Object value);

    @Override
    CoroutineContext getContext();

    boolean cancel(Throwable cause);

    void invokeOnCancellation(BooleanCallback callback);

    void resumeWithHandler(Object result, Function3 handler);

    Object tryResume(Object result, Object additionalData, Function3 handler);

    void resumeWithException(CoroutineDispatcher dispatcher, Throwable exception);

    void completeResume(Object result);

    /**
     * Default-argument bridge for {@link CancellableContinuation#cancel(Throwable)}.
     */
    abstract class Defaults {

        /**
         * Example: a mask of 1 calls cancel(null) whatever cause holds, and a mask of 0 passes
         * cause through. A non-null marker goes to Thrower.throwUnsupported instead of cancelling.
         */
        public static boolean cancel(CancellableContinuation continuation, Throwable cause, int defaultsMask, Object marker) {
            if (marker == null) {
                // Bit 0 of the mask means the cause was left at its default of null
                Throwable finalCause = (defaultsMask & 1) != 0 ? null : cause;
                return continuation.cancel(finalCause);
            } else {
                Thrower.throwUnsupported("Super calls with default arguments not supported in this target, function: cancel");
            }
            return false;
        }
    }
}
