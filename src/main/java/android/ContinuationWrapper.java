/*
 * Wraps a Kotlin coroutine Continuation so that it reports a supplied CoroutineContext instead of
 * the wrapped one's, while every resumption is passed unchanged to the wrapped continuation. For
 * coroutine stack-frame inspection, it exposes the wrapped continuation as the caller frame when
 * that object is itself a stack frame, and gives no stack trace element of its own.
 */
package android;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.CoroutineStackFrame;

public final class ContinuationWrapper implements Continuation, CoroutineStackFrame {

    public final Continuation delegate;

    public final CoroutineContext context;

    /**
     * getContext returns the context passed here, not the delegate's, while resumeWith still
     * resumes the delegate.
     */
    public ContinuationWrapper(Continuation continuation, CoroutineContext context) {
        this.delegate = continuation;
        this.context = context;
    }

    @Override
    public CoroutineContext getContext() {
        return this.context;
    }

    @Override
    public StackTraceElement getStackTraceElement() {
        // Returning null adds no extra frame of its own to a reconstructed coroutine stack trace.
        return null;
    }

    @Override
    public CoroutineStackFrame getCallerFrame() {
        Continuation continuation = this.delegate;
        if (continuation instanceof CoroutineStackFrame) {
            return (CoroutineStackFrame) continuation;
        }
        return null;
    }

    @Override
    public void resumeWith(Object result) {
        this.delegate.resumeWith(result);
    }
}
