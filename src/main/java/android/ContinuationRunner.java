package android;

import kotlin.coroutines.intrinsics.IntrinsicsKt__IntrinsicsJvmKt;

public final class ContinuationRunner extends DetachedCoroutine {

    public final ResumeCallback continuation;

    public ContinuationRunner(kotlin.coroutines.CoroutineContext parent, SuspendBlock block) {
        super(parent, false);
        // The continuation is built once at construction, so onStart only launches it.
        continuation = IntrinsicsKt__IntrinsicsJvmKt.qx(block, this, this);
    }

    @Override
    public void onStart() {
        CoroutineRunner.startCancellable(continuation, this);
    }
}
