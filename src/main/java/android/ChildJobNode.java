package android;

import kotlinx.coroutines.Job;

public final class ChildJobNode extends ContinuationBase implements ChildJobHandle {
    public final ChildJobTarget handler;

    public ChildJobNode(ChildJobTarget handler) {
        this.handler = handler;
    }

    @Override
    public boolean childCancelled(Throwable th) {
        return getJob().yv(th);
    }

    @Override
    public Job getParent() {
        return getJob();
    }

    @Override
    public boolean isScopedCancellation() {
        // Always true for this node, whatever the job's state.
        return true;
    }

    @Override
    public void invokeHandler(Throwable th) {
        // The throwable is ignored; the handler receives the job from getJob() instead.
        this.handler.parentCancelled(getJob());
    }
}
