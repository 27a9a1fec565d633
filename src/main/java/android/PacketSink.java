package android;

import kotlinx.coroutines.internal.Segment;

/**
 * A waiter that can be cancelled through a slot of a channel segment: send registers the segment
 * and the slot index (PacketForwarder passes them to its continuation).
 */
public interface PacketSink {
    void send(Segment segment, int index);
}
