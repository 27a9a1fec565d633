/*
 * Makes a coroutine job that also acts as a channel. Each channel operation is forwarded to the
 * delegate it holds. Sending, receiving, iterating, select clauses and close all reach the
 * delegate directly. Cancellation is the one operation that runs through this job: cancel builds a
 * cause if none was given, and us passes the resulting exception to both the delegate and this
 * job, so the two end together.
 */
package android;

import kotlin.coroutines.Continuation;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.JobCancellationException;
import kotlinx.coroutines.JobSupport;
import kotlinx.coroutines.channels.ChannelIterator;

public abstract class DelegatingChannelJob extends kotlinx.coroutines.AbstractCoroutine implements CoroutineChannel {

    public final CoroutineChannel delegate;

    public DelegatingChannelJob(kotlin.coroutines.CoroutineContext parentContext, CoroutineChannel delegate, boolean z, boolean z2) {
        super(parentContext, z, z2);
        this.delegate = delegate;
    }

    public final CoroutineChannel getChannel() {
        // Returns this wrapper rather than the delegate, so callers who cancel through it reach
        // the job's own cancel path and not only the channel.
        return this;
    }

    public final CoroutineChannel getDelegate() {
        return this.delegate;
    }

    @Override
    public ChannelSelectClause getOnReceive() {
        return this.delegate.getOnReceive();
    }

    @Override
    public ChannelSelectClause getOnSend() {
        return this.delegate.getOnSend();
    }

    @Override
    public void setHandler(BooleanCallback handler) {
        this.delegate.setHandler(handler);
    }

    @Override
    public Object trySend(Object obj) {
        return this.delegate.trySend(obj);
    }

    @Override
    public Object send(Object obj, Continuation resumeCallback) {
        return this.delegate.send(obj, resumeCallback);
    }

    @Override
    public Object receiveCatching(Continuation resumeCallback) {
        Object obj = this.delegate.receiveCatching(resumeCallback);
        // The delegate's result is returned unchanged. The call to coroutineSuspended runs only
        // after the delegate has produced it.
        CoroutineUtils.coroutineSuspended();
        return obj;
    }

    @Override
    public Object receive(Continuation resumeCallback) {
        return this.delegate.receive(resumeCallback);
    }

    @Override
    public ChannelIterator iterator() {
        return this.delegate.iterator();
    }

    @Override
    public final void cancel(CancellationException cause) {
        // A job that is already cancelled returns early, so repeated cancel calls do not push a
        // second cause through us.
        if (isCancelled()) {
            return;
        }
        // A null cause is replaced by a new JobCancellationException that names this job. A given
        // cause is passed through as is.
        us(cause == null ? new JobCancellationException(JobSupport.or(this), null, this) : cause);
    }

    // Cancels the delegate channel first, then this job.
    @Override
    public void us(Throwable cause) {
        // The single exception object produced here goes to both the delegate and hn, so the
        // channel and the job see the same cause.
        CancellationException exception = JobSupport.xt(this, cause, null, 1, null);
        this.delegate.cancel(exception);
        hn(exception);
    }

    @Override
    public Object tryReceive() {
        return this.delegate.tryReceive();
    }

    @Override
    public boolean close(Throwable th) {
        return this.delegate.close(th);
    }

    @Override
    public boolean isClosedForSend() {
        return this.delegate.isClosedForSend();
    }
}
