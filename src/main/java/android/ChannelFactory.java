/*
 * Creates coroutine channels from a capacity code, an overflow policy and an optional callback.
 * The createChannelDefaults entry point fills in the omitted arguments from a bit mask and then
 * hands off to createChannel. createChannel picks either a suspending BufferedChannel or a
 * ConflatedBufferedChannel that drops on overflow.
 */
package android;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.BufferedChannel;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ConflatedBufferedChannel;

public abstract class ChannelFactory {

    /**
     * Each set mask bit restores one default: bit 1 sets capacity 0, bit 2 sets SUSPEND, bit 4
     * clears the callback. For example, mask 6 keeps the given capacity with SUSPEND and no
     * callback. The marker argument is never read.
     */
    public static Channel createChannelDefaults(int capacity, BufferOverflow bufferOverflow, BooleanCallback booleanCallback, int mask, Object marker) {
        if ((mask & 1) != 0) {
            capacity = 0;
        }
        if ((mask & 2) != 0) {
            bufferOverflow = BufferOverflow.SUSPEND;
        }
        if ((mask & 4) != 0) {
            booleanCallback = null;
        }
        return createChannel(capacity, bufferOverflow, booleanCallback);
    }

    // A capacity of -2 takes the default capacity; -1 keeps only the latest element.
    public static final Channel createChannel(int capacity, BufferOverflow onBufferOverflow, BooleanCallback booleanCallback) {
        if (capacity != -2) {
            if (capacity == -1) {
                if (onBufferOverflow == BufferOverflow.SUSPEND) {
                    return new ConflatedBufferedChannel(1, BufferOverflow.DROP_OLDEST, booleanCallback);
                }
                // Any overflow policy other than SUSPEND combined with capacity -1 is rejected
                // through ArgumentChecks, so no channel is built for it.
                ArgumentChecks.throwIllegalArgument("CONFLATED capacity cannot be used with non-default onBufferOverflow");
                return null;
            }
            // For capacity 0, SUSPEND gives a rendezvous BufferedChannel(0), and any other policy
            // gives a one-slot ConflatedBufferedChannel. Integer.MAX_VALUE always gives an
            // unlimited BufferedChannel and ignores the policy. Any other capacity, such as 8,
            // gives BufferedChannel(8) under SUSPEND and ConflatedBufferedChannel(8, policy)
            // otherwise.
            return capacity != 0 ? capacity != Integer.MAX_VALUE ? onBufferOverflow == BufferOverflow.SUSPEND ? new BufferedChannel(capacity, booleanCallback) : new ConflatedBufferedChannel(capacity, onBufferOverflow, booleanCallback) : new BufferedChannel(Integer.MAX_VALUE, booleanCallback) : onBufferOverflow == BufferOverflow.SUSPEND ? new BufferedChannel(0, booleanCallback) : new ConflatedBufferedChannel(1, onBufferOverflow, booleanCallback);
        }
        // Capacity -2 reads its buffer size from BufferedChannel2.CHANNEL_DEFAULTS, but only under
        // SUSPEND; other policies fall back to one slot.
        return onBufferOverflow == BufferOverflow.SUSPEND ? new BufferedChannel(BufferedChannel2.CHANNEL_DEFAULTS.getDefaultBufferSize(), booleanCallback) : new ConflatedBufferedChannel(1, onBufferOverflow, booleanCallback);
    }
}
