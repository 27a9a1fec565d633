/*
 * Connects a child job to the job this node is installed on. That job is treated as the parent.
 * getOnCancelling returning true makes invoke run as soon as the parent starts cancelling, and
 * invoke passes the cancellation to the child through parentCancelled. In the other direction,
 * childCancelled sends a failing child's cause up to the parent.
 */
package android;

import kotlinx.coroutines.ChildHandle;
import kotlinx.coroutines.ChildJob;
import kotlinx.coroutines.JobNode;

import kotlinx.coroutines.Job;

public final class ChildJobNode extends JobNode implements ChildHandle {
    public final ChildJob handler;

    public ChildJobNode(ChildJob handler) {
        this.handler = handler;
    }

    @Override
    public boolean childCancelled(Throwable th) {
        return getJob().childCancelled(th);
    }

    @Override
    public Job getParent() {
        return getJob();
    }

    @Override
    public boolean getOnCancelling() {
        return true;
    }

    @Override
    public void invoke(Throwable th) {
        this.handler.parentCancelled(getJob());
    }
}
