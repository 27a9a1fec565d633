package android;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * Continuation that resumes a single delegate callback.
 */
public class ResumeContinuation extends kotlinx.coroutines.AbstractCoroutine implements CallerFrame {

    public final Continuation delegate;

    public ResumeContinuation(kotlin.coroutines.CoroutineContext context, Continuation delegate) {
        super(context, true, true);
        this.delegate = delegate;
    }

    public void cleanupResources() {
    }

    @Override
    public final boolean mt() {
        return true;
    }

    /**
     * The delegate is exposed as the caller frame only if it implements CallerFrame; otherwise
     * null.
     */
    @Override
    public final CallerFrame getCallerFrame() {
        Continuation resumeCallback = this.delegate;
        if (resumeCallback instanceof CallerFrame) {
            return (CallerFrame) resumeCallback;
        }
        return null;
    }

    @Override
    public void mj(Object obj) {
        // Resumes through DispatchHelper.resumeCancellable, with the delegate first wrapped by fw.
        // zj below resumes the delegate directly instead.
        DispatchHelper.resumeCancellable(IntrinsicsKt.intercepted(this.delegate), ResultStates.toResult(obj, this.delegate));
    }

    @Override
    public void zj(Object obj) {
        Continuation continuation = this.delegate;
        continuation.resumeWith(ResultStates.toResult(obj, this.delegate));
    }
}
