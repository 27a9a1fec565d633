/*
 * Exposes a coroutine ReceiveChannel on top of the FlowEmitter2 contract.
 */
package android;

import kotlinx.coroutines.channels.ReceiveChannel;

public interface ChannelSource extends FlowEmitter2 {
    ReceiveChannel getChannel();
}
