/*
 * Combines FlowEmitter2 with a coroutine ReceiveChannel and exposes a shared default buffer size,
 * which is read once from a system property when ChannelDefaults loads.
 */
package android;

import kotlinx.coroutines.internal.SystemPropsKt;

import kotlinx.coroutines.channels.ReceiveChannel;

public interface BufferedChannel2 extends FlowEmitter2, ReceiveChannel {
    static final ChannelDefaults CHANNEL_DEFAULTS = ChannelDefaults.INSTANCE;

    /**
     * Holds the default channel buffer size, read from the
     * "kotlinx.coroutines.channels.defaultBuffer" setting.
     */
    final class ChannelDefaults {
        public static final ChannelDefaults INSTANCE = new ChannelDefaults();

        /**
         * Falls back to 64 when unset; 1 << 31 wraps to -2147483648, so the upper bound is
         * 2147483646.
         */
        public static final int DEFAULT_BUFFER_SIZE = SystemPropsKt.systemProp(
                "kotlinx.coroutines.channels.defaultBuffer",
                64, 1, (1<<31) - 2);

        public final int getDefaultBufferSize() {
            return DEFAULT_BUFFER_SIZE;
        }
    }
}
