/*
 * Keeps a queue spread over a chain of LockFreeTaskQueueCore segments behind one volatile
 * reference that the static updater reads and swaps. close, pollValue and addValue each read the
 * current core and try the operation on it. When the core answers that it cannot act, they
 * compare-and-set the reference to core.next() and loop. Several threads may race to advance the
 * reference, and only one compareAndSet succeeds.
 */
package android;

import kotlinx.coroutines.internal.LockFreeTaskQueueCore;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * Holds the current LockFreeTaskQueueCore. When a core refuses work, callers move the reference to
 * core.next() and retry.
 */
public class ConcurrentStateHolder<E> {

    // Looked up by name through the field updater below.
    private volatile Object _cur$volatile;

    public static final AtomicReferenceFieldUpdater updater = AtomicReferenceFieldUpdater.newUpdater(ConcurrentStateHolder.class, Object.class, "_cur$volatile");

    public ConcurrentStateHolder(boolean z) {
        // The first core starts with capacity 8. The flag is passed through unchanged.
        this._cur$volatile = new LockFreeTaskQueueCore(8, z);
    }

    public static final AtomicReferenceFieldUpdater getUpdater() {
        return updater;
    }

    public final void close() {
        while (true) {
            LockFreeTaskQueueCore core = (LockFreeTaskQueueCore) getUpdater().get(this);
            if (core.close()) {
                return;
            } else {
                // If another thread already advanced the reference, this compareAndSet fails
                // harmlessly and the next loop reads the newer core.
                getUpdater().compareAndSet(this, core, core.next());
            }
        }
    }

    public final int size() {
        // Reads only the current core once, with no retry, so the count can be stale under
        // concurrent use.
        return ((LockFreeTaskQueueCore) getUpdater().get(this)).getSize();
    }

    public final E pollValue() {
        while (true) {
            LockFreeTaskQueueCore core = (LockFreeTaskQueueCore) getUpdater().get(this);
            E e = (E) core.removeFirstOrNull();
            // Only the REMOVE_FROZEN sentinel forces a retry. Any other result, including null
            // from an empty core, goes straight back to the caller.
            if (e != LockFreeTaskQueueCore.REMOVE_FROZEN) {
                return e;
            }
            getUpdater().compareAndSet(this, core, core.next());
        }
    }

    public final boolean addValue(E e) {
        while (true) {
            LockFreeTaskQueueCore core = (LockFreeTaskQueueCore) getUpdater().get(this);
            int result = core.addLast(e);
            // A result of 0 returns true, 1 advances to the next core and retries, and 2 returns
            // false. Any other value retries on the same reference without advancing.
            if (result == 0) {
                return true;
            }
            if (result == 1) {
                getUpdater().compareAndSet(this, core, core.next());
            } else if (result == 2) {
                return false;
            }
        }
    }
}
