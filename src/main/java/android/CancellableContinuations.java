package android;

import kotlin.coroutines.Continuation;

/**
 * Helpers for obtaining cancellable continuations and attaching cancellation handlers to them.
 */
public abstract class CancellableContinuations {

    public static final kotlinx.coroutines.CancellableContinuationImpl getOrCreateCancellable(Continuation continuation) {
        // A continuation that is not a kotlinx.coroutines.internal.DispatchedContinuation always gets a new instance built
        // with argument 1.
        if(!(continuation instanceof kotlinx.coroutines.internal.DispatchedContinuation)){
            return  new kotlinx.coroutines.CancellableContinuationImpl(continuation, 1);
        }

        kotlinx.coroutines.CancellableContinuationImpl bm = ((kotlinx.coroutines.internal.DispatchedContinuation) continuation).claimReusableCancellableContinuation$kotlinx_coroutines_core();
        boolean us = false;
        if(bm!=null){
            // The reusable instance is returned only when it is non-null and us() is true;
            // otherwise a new one is built with argument 2.
            us = bm.resetStateReusable();
        }
        return us? bm : new kotlinx.coroutines.CancellableContinuationImpl(continuation, 2);
    }

    public static final void attachHandle(kotlinx.coroutines.CancellableContinuation cancellableContinuation, kotlinx.coroutines.CancelHandler disposable){
        // Only fw instances accept a handle; any other CancellableContinuation goes to
        // StateErrors.fail.
        if(cancellableContinuation instanceof kotlinx.coroutines.CancellableContinuationImpl) {
            ((kotlinx.coroutines.CancellableContinuationImpl) cancellableContinuation).invokeOnCancellationInternal$kotlinx_coroutines_core(disposable);
            return;
        }
        Thrower.throwUnsupported("third-party implementation of CancellableContinuation is not supported");
    }

    public static final void attachOnCancel(kotlinx.coroutines.CancellableContinuation cancellableContinuation, final Disposable2 disposable) {
        // The Disposable2 is wrapped in a DisposingHandler and goes through the same type check.
        attachHandle(cancellableContinuation, new DisposingHandler(disposable));
    }
}
