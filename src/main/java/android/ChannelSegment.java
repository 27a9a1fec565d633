/*
 * Holds one segment of a buffered channel's cells in a single atomic array with two slots per
 * cell: the element at index 2*i and the waiter at 2*i+1. The accessors read, write, swap and
 * compare-and-set those slots. onCancellation uses them to move a cancelled cell's waiter to a
 * final marker and drop its element. In one of its two cases it also reports the lost element
 * through the channel's callback. completeSlot turns a local cell index into a global one before
 * telling the channel.
 */
package android;

import kotlinx.coroutines.internal.Segment;

import java.util.concurrent.atomic.AtomicReferenceArray;

import kotlinx.coroutines.channels.BufferedChannel;
import kotlinx.coroutines.channels.BufferedChannelKt;

public final class ChannelSegment extends Segment {
    public final BufferedChannel channel;
    public final AtomicReferenceArray cells;

    public ChannelSegment(long j, ChannelSegment channelSegment, BufferedChannel bufferedChannel, int i) {
        super(j, channelSegment, i);
        this.channel = bufferedChannel;
        // The array is twice the segment size, so cell i owns slots 2*i and 2*i+1.
        this.cells = new AtomicReferenceArray(BufferedChannelKt.du * 2);
    }

    public final void setWaiter(int i, Object obj) {
        getCells().set((i * 2) + 1, obj);
    }

    public final Object getElement(int i) {
        return getCells().get(i * 2);
    }

    @Override // android.Segment
    public int getSegmentSize() {
        return BufferedChannelKt.du;
    }

    public final AtomicReferenceArray getCells() {
        return this.cells;
    }

    public final boolean compareAndSetWaiter(int i, Object obj, Object obj2) {
        return getCells().compareAndSet((i * 2) + 1, obj, obj2);
    }

    @Override // android.Segment
    public void onCancellation(int i, Throwable th, kotlin.coroutines.CoroutineContext mpVar) {
        // An index at or above the segment size marks the second kind of cancellation; for
        // example, with a size of 32, index 37 becomes cell 5 with z true.
        int i2 = BufferedChannelKt.du;
        boolean z = i >= i2;
        if (z) {
            i -= i2;
        }
        Object element = getElement(i);
        // A waiter equal to ft() or jc() matches no branch, so the loop reads the waiter again
        // until it changes.
        while (true) {
            Object waiter = getWaiter(i);
            if (!(waiter instanceof PacketSink) && !(waiter instanceof CancelledMarker)) {
                if (waiter == BufferedChannelKt.gh() || waiter == BufferedChannelKt.tk()) {
                    clearElement(i);
                    if (z) {
                        BooleanCallback booleanCallback = getChannel().mp;
                        if (booleanCallback != null) {
                            UndeliveredElements.reportUndeliveredElement(booleanCallback, element, mpVar);
                            return;
                        }
                        return;
                    }
                    return;
                } else if (waiter != BufferedChannelKt.ft() && waiter != BufferedChannelKt.jc()) {
                    if (waiter == BufferedChannelKt.mg() || waiter == BufferedChannelKt.mp || waiter == BufferedChannelKt.ic()) {
                        return;
                    }
                    StateChecks.fail("unexpected state: ", waiter);
                    return;
                }
            } else if (compareAndSetWaiter(i, waiter, z ? BufferedChannelKt.gh() : BufferedChannelKt.tk())) {
                clearElement(i);
                // The channel is told about the slot only when z is false.
                completeSlot(i, !z);
                if (z) {
                    BooleanCallback booleanCallback2 = getChannel().mp;
                    if (booleanCallback2 != null) {
                        UndeliveredElements.reportUndeliveredElement(booleanCallback2, element, mpVar);
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }

    public final void storeElement(int i, Object obj) {
        setElement(i, obj);
    }

    public final Object getWaiter(int i) {
        return getCells().get((i * 2) + 1);
    }

    public final BufferedChannel getChannel() {
        BufferedChannel bufferedChannel = this.channel;
        // getClass() throws NullPointerException when the field is null, so callers never receive
        // null.
        bufferedChannel.getClass();
        return bufferedChannel;
    }

    public final void setElement(int i, Object obj) {
        getCells().set(i * 2, obj);
    }

    public final void completeSlot(int i, boolean z) {
        if (z) {
            // The global index is id times the segment size plus i; for example, segment 2, cell 5
            // and size 32 give 69.
            getChannel().tz((this.id * BufferedChannelKt.du) + i);
        }
        onSlotCleaned();
    }

    public final Object getAndSetWaiter(int i, Object obj) {
        return getCells().getAndSet((i * 2) + 1, obj);
    }

    public final Object takeElement(int i) {
        Object element = getElement(i);
        // The value is read before the slot is cleared, so the caller gets what the slot held.
        clearElement(i);
        return element;
    }

    public final void clearElement(int i) {
        setElement(i, null);
    }
}
