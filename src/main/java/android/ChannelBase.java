/*
 * Abstract base combining a delegating channel job with scope and receive-channel interfaces.
 */
package android;

import kotlinx.coroutines.channels.ReceiveChannel;

public abstract class ChannelBase extends DelegatingChannelJob implements ChannelScope, ReceiveChannel {
    protected ChannelBase() {
        super(null, null, false, false);
    }
}
