/*
 * Pool of reusable slots guarded by this object's monitor: acquire claims a free slot, growing the
 * array as needed, and release frees it and resumes continuations waiting on it. inUseCount tracks
 * claimed slots, and getSignal exposes it as a lazily created CounterSharedFlow that acquire and
 * release adjust by one outside the lock. Subclasses supply the slot factories.
 */
package android;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.StateFlow;

import java.util.Arrays;

import kotlin.Result;
import kotlin.Unit;

public abstract class ObjectPool {

    /**
     * Number of claimed slots; changed only under the monitor, though countOf and getCount read it
     * without locking.
     */
    public int inUseCount;

    /**
     * Null until the first acquire; starts at length 2 and doubles when every slot is claimed,
     * with new entries created lazily.
     */
    public PoolSlot[] slots;

    /**
     * Where the next circular scan for a free slot begins; reset to 0 when the pool empties.
     */
    public int nextIndex;

    public CounterSharedFlow waitGroup;

    public static final int countOf(ObjectPool pool) {
        return pool.inUseCount;
    }

    public static final PoolSlot[] slotsOf(ObjectPool pool) {
        return pool.slots;
    }

    /**
     * Grows the array first so it has more entries than claimed slots, then scans from nextIndex,
     * wrapping at the end, until tryClaim accepts a slot. E.g. the third acquire on a full
     * length-2 array copies it to length 4 before scanning.
     */
    public final PoolSlot acquire() {
        CounterSharedFlow tracker = null;

        int index;

        PoolSlot slot = null;

        synchronized (this) {

            PoolSlot[] slots = this.slots;

            if (slots == null) {
                slots = createSlots(2);
                this.slots = slots;
            }

            else if (this.inUseCount >= slots.length) {
                // Grow the slot array when every slot is in use.
                slots = Arrays.copyOf(slots, slots.length * 2);
                this.slots = slots;
            }

            index = this.nextIndex;

            do {

                slot = slots[index];

                if (slot == null) {
                    slot = createSlot();
                    slots[index] = slot;
                }

                if (++index >= slots.length) {
                    index = 0;
                }

            } while (!slot.tryClaim(this));

            // Saves the position after the claimed slot so the next scan starts past it.
            this.nextIndex = index;

            inUseCount++;
            tracker = this.waitGroup;
        }

        // The flow was read inside the lock but is adjusted after leaving it, so its collectors do
        // not run under this monitor.
        if (tracker != null) {
            tracker.addToValue(1);
        }

        return slot;
    }

    public final void release(PoolSlot slot) {
        CounterSharedFlow tracker;

        Continuation[] cursors;

        synchronized (this) {

            int n = --inUseCount;

            tracker = this.waitGroup;

            // Once the last slot is freed, scans restart from index 0.
            if (n == 0) {
                this.nextIndex = 0;
            }

            // free returns the continuations to resume; they are resumed only after the lock is
            // released, so resumed code does not run under this monitor.
            cursors = slot.free(this);
        }

        // Resume every continuation that was waiting on the freed slot.
        for (Continuation cursor : cursors) {
            if (cursor != null) {
                Result.Companion r = Result.Companion;
                // A successful Result is the value itself at run time.
                cursor.resumeWith(Unit.INSTANCE);
            }
        }

        if (tracker != null) {
            tracker.addToValue(-1);
        }
    }

    public abstract PoolSlot createSlot();

    public abstract PoolSlot[] createSlots(int size);

    public final PoolSlot[] getSlots() {
        return this.slots;
    }

    /**
     * Created once, seeded with the current inUseCount under the lock; later acquire and release
     * calls shift it by one, keeping it in step with the count.
     */
    public final StateFlow getSignal() {

        CounterSharedFlow tracker = null;

        synchronized (this) {

            tracker = this.waitGroup;

            if (tracker == null) {

                tracker = new CounterSharedFlow(this.inUseCount);

                this.waitGroup = tracker;
            }
        }

        return tracker;
    }

    public final int getCount() {
        return this.inUseCount;
    }
}
