/*
 * Coroutine job node that forwards a completion cause to its BooleanCallback at most once. The
 * volatile int field starts at 0 and is moved to 1 by compareAndSet through the static updater, so
 * every invoke after the first, concurrent or repeated, does nothing. getOnCancelling returns
 * true, so the node is also notified when the job begins cancelling.
 */
package android;

import kotlinx.coroutines.JobNode;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class OnceContinuation extends JobNode {
    public static final AtomicIntegerFieldUpdater invokedUpdater = AtomicIntegerFieldUpdater.newUpdater(OnceContinuation.class,
            "_invoked$volatile");
    private volatile int _invoked$volatile;
    public final BooleanCallback handler;

    public OnceContinuation(BooleanCallback handler) {
        this.handler = handler;
    }

    public static final AtomicIntegerFieldUpdater getInvokedUpdater() {
        return invokedUpdater;
    }

    // 仅在首次触发时调用处理器
    @Override
    public void invoke(Throwable cause) {
        if (getInvokedUpdater().compareAndSet(this, 0, 1)) {
            this.handler.invoke(cause);
        }
    }

    @Override
    public boolean getOnCancelling() {
        return true;
    }
}
