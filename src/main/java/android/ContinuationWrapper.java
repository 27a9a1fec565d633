package android;

import kotlin.coroutines.CoroutineContext;

/**
 * Passes every resume straight to the delegate but reports its own context, not the delegate's.
 */
public final class ContinuationWrapper implements CoroutineContinuation, CoroutineFrame {

    public final CoroutineContinuation delegate;

    public final CoroutineContext context;

    public ContinuationWrapper(CoroutineContinuation continuation, CoroutineContext context) {
        this.delegate = continuation;
        this.context = context;
    }

    @Override
    public CoroutineContext getContext() {
        return this.context;
    }

    @Override
    public CoroutineFrame getCallerFrame() {
        // The delegate is the caller frame only when it is one; otherwise null.
        CoroutineContinuation continuation = this.delegate;
        if (continuation instanceof CoroutineFrame) {
            return (CoroutineFrame) continuation;
        }
        return null;
    }

    @Override
    public void resumeWith(Object result) {
        this.delegate.resumeWith(result);
    }
}
