package android;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt__IntrinsicsJvmKt;

/** Job created inactive; its block is started only when the job starts. */
public final class CoroutineTask extends SuspendingJobBase {

    public final ResumeCallback continuation;

    public CoroutineTask(CoroutineContext parentContext, SuspendBlock block) {
        super(parentContext, false);
        continuation = IntrinsicsKt__IntrinsicsJvmKt.qx(block, this, this);
    }

    @Override
    public void onStart() {
        // The block starts only here, after the job was created inactive.
        CoroutineRunner.run(continuation, this);
    }
}
