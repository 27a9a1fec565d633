/*
 * Scoped coroutine that hands its outcome back to a waiting continuation. afterCompletion resumes
 * the delegate through its dispatcher, while afterResume resumes it directly on the current
 * thread. Both first turn the completion state into a Result with recoverResult.
 */
package android;

import kotlin.coroutines.jvm.internal.CoroutineStackFrame;
import kotlinx.coroutines.CompletionStateKt;
import kotlinx.coroutines.internal.DispatchedContinuationKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public class ResumeContinuation extends kotlinx.coroutines.AbstractCoroutine implements CoroutineStackFrame {

    public final Continuation delegate;

    public ResumeContinuation(kotlin.coroutines.CoroutineContext context, Continuation delegate) {
        // Registers with the parent job and starts in the active state.
        super(context, true, true);
        this.delegate = delegate;
    }

    public void cleanupResources() {
    }

    @Override
    protected final boolean isScopedCoroutine() {
        return true;
    }

    /**
     * The delegate is exposed as the caller frame only if it implements CoroutineStackFrame; otherwise
     * null.
     */
    @Override
    public final StackTraceElement getStackTraceElement() {
        return null;
    }

    @Override
    public final CoroutineStackFrame getCallerFrame() {
        Continuation resumeCallback = this.delegate;
        // Only a delegate that is itself a stack frame can extend the debug call chain.
        if (resumeCallback instanceof CoroutineStackFrame) {
            return (CoroutineStackFrame) resumeCallback;
        }
        return null;
    }

    @Override
    protected void afterCompletion(Object obj) {
        // intercepted wraps the delegate with its context's dispatcher, and resumeCancellableWith
        // sends the result through it, so resumption follows that dispatcher.
        DispatchedContinuationKt.resumeCancellableWith(IntrinsicsKt.intercepted(this.delegate), CompletionStateKt.recoverResult(obj, this.delegate));
    }

    @Override
    protected void afterResume(Object obj) {
        Continuation continuation = this.delegate;
        continuation.resumeWith(CompletionStateKt.recoverResult(obj, this.delegate));
    }
}
