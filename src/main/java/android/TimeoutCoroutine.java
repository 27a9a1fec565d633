package android;


import kotlin.coroutines.Continuation;

import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.TimeoutKt;

public final class TimeoutCoroutine extends ResumeContinuation implements Runnable {
    public final long timeoutMillis;

    public TimeoutCoroutine(long timeoutMillis, Continuation resumeCallback) {
        super(resumeCallback.getContext(), resumeCallback);
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public String nameString$kotlinx_coroutines_core() {
        // Appends the timeout, e.g. 500 ms gives "...(timeMillis=500)".
        return super.nameString$kotlinx_coroutines_core() + "(timeMillis=" + this.timeoutMillis + ")";
    }

    @Override
    public void run() {
        // Cancels with a TimeoutCancellationException built from timeoutMillis, the context's
        // Delay and this coroutine.
        cancelCoroutine(TimeoutKt.TimeoutCancellationException(this.timeoutMillis, DelayKt.getDelay(getContext()), this));
    }
}
