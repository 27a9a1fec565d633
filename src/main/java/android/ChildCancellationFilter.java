/*
 * Continuation whose childCancelled treats a ChildCancelledException from a child as handled,
 * while any other cause cancels this continuation.
 */
package android;


import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.internal.ChildCancelledException;

public final class ChildCancellationFilter extends ResumeContinuation {
    public ChildCancellationFilter(kotlin.coroutines.CoroutineContext context, Continuation resumeCallback) {
        super(context, resumeCallback);
    }

    @Override // android.ResumeContinuation
    public boolean childCancelled(Throwable th) {
        // Returning true reports the child's cancellation as handled without cancelling this
        // continuation.
        return th instanceof ChildCancelledException ? true : cancelImpl$kotlinx_coroutines_core(th);
    }
}
