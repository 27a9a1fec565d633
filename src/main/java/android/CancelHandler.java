/*
 * Job handler tied to a CancellableContinuationImpl: when the job starts cancelling, it cancels
 * that continuation with the cause the continuation derives from the job.
 */
package android;

import kotlinx.coroutines.JobNode;

public final class CancelHandler extends JobNode {

    public final kotlinx.coroutines.CancellableContinuationImpl future;

    public CancelHandler(kotlinx.coroutines.CancellableContinuationImpl future) {
        this.future = future;
    }

    @Override
    public boolean getOnCancelling() {
        return true;
    }

    @Override
    public void invoke(Throwable cause) {
        this.future.parentCancelled$kotlinx_coroutines_core(this.future.getContinuationCancellationCause(getJob()));
    }
}
