/*
 * PacketSink that hands each sent segment and index straight to the wrapped continuation's
 * invokeOnCancellation, registering them with its cancellation handling instead of transmitting
 * anything.
 */
package android;

import kotlinx.coroutines.internal.Segment;

public final class PacketForwarder implements PacketSink {
    public final kotlinx.coroutines.CancellableContinuationImpl delegate;

    public PacketForwarder(kotlinx.coroutines.CancellableContinuationImpl delegate) {
        this.delegate = delegate;
    }

    @Override // android.PacketSink
    public void send(Segment protocolPacket, int i) {
        this.delegate.invokeOnCancellation(protocolPacket, i);
    }
}
