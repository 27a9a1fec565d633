/*
 * A coroutine job bound to a BufferedChannel2 delegate that closes the channel on normal
 * completion and, on cancellation, closes it with the cause.
 */
package android;

import kotlin.Unit;

public final class SuspendingJob extends DelegatingChannelJob implements ChannelProducerScope {
    public SuspendingJob(final kotlin.coroutines.CoroutineContext context, final BufferedChannel2 channel) {
        super(context, channel, true, true);
    }

    @Override
    public boolean isActive() {
        return super.isActive();
    }

    @Override
    public void onCompleted(final Object value) {
        finishJob((Unit) value);
    }

    public void finishJob(final Unit value) {
        // Closes with no cause through the default-argument close helper.
        ChannelSink.DefaultImpls.close$default(this.getDelegate(), null, 1, null);
    }

    @Override
    public void onCancelled(final Throwable cause, final boolean handled) {
        // If closing with the cause fails and the job did not handle it, the cause goes to
        // CoroutineErrorHandler so it is not lost.
        if (!this.getDelegate().closeChannel(cause) && !handled) {
            CoroutineErrorHandler.handle(this.getContext(), cause);
        }
    }
}
