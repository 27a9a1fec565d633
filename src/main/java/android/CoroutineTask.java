/*
 * Wraps a two-argument suspend block as a job whose coroutine is built at construction but run
 * only when the job is started.
 */
package android;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** Job created inactive; its block is started only when the job starts. */
public final class CoroutineTask extends SuspendingJobBase {

    public final Continuation continuation;

    public CoroutineTask(CoroutineContext parentContext, Function2 block) {
        super(parentContext, false);
        // The job itself is passed as both the block's receiver and its completion, so the block's
        // result or failure comes back to this job.
        continuation = IntrinsicsKt.createCoroutineUnintercepted(block, this, this);
    }

    @Override
    public void onStart() {
        CoroutineRunner.run(continuation, this);
    }
}
