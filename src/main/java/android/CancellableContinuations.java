package android;

import kotlin.coroutines.Continuation;

/**
 * Helpers for obtaining cancellable continuations and attaching cancellation handlers to them.
 */
public abstract class CancellableContinuations {

    public static final kotlinx.coroutines.CancellableContinuationImpl getOrCreateCancellable(Continuation continuation) {
        // A continuation that is not a DispatchedContinuation always gets a new instance built
        // with argument 1.
        if(!(continuation instanceof DispatchedContinuation)){
            return  new kotlinx.coroutines.CancellableContinuationImpl(continuation, 1);
        }

        kotlinx.coroutines.CancellableContinuationImpl bm = ((DispatchedContinuation) continuation).get_reusableCancellableContinuation();
        boolean us = false;
        if(bm!=null){
            // The reusable instance is returned only when it is non-null and us() is true;
            // otherwise a new one is built with argument 2.
            us = bm.us();
        }
        return us? bm : new kotlinx.coroutines.CancellableContinuationImpl(continuation, 2);
    }

    public static final void attachHandle(CancellableContinuation cancellableContinuation, kotlinx.coroutines.DisposableHandle disposable){
        // Only fw instances accept a handle; any other CancellableContinuation goes to
        // StateErrors.fail.
        if(cancellableContinuation instanceof kotlinx.coroutines.CancellableContinuationImpl) {
            ((kotlinx.coroutines.CancellableContinuationImpl) cancellableContinuation).qg(disposable);
            return;
        }
        StateErrors.fail("third-party implementation of CancellableContinuation is not supported");
    }

    public static final void attachOnCancel(CancellableContinuation cancellableContinuation, final Disposable2 disposable) {
        // The Disposable2 is wrapped in a DisposingHandler and goes through the same type check.
        attachHandle(cancellableContinuation, new DisposingHandler(disposable));
    }
}
