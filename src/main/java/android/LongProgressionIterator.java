/*
 * Walks a long progression from first by step, ending once the value equal to last has been
 * returned. pending tracks whether a value remains: the constructor clears it when first lies
 * beyond last in step's direction, and nextLong then calls Errors.throwNoSuchElement.
 */
package android;

import kotlin.collections.LongIterator;

public final class LongProgressionIterator extends LongIterator {
    public final long end;
    public boolean pending;
    public final long step;
    public long next;

    public LongProgressionIterator(long first, long last, long step) {
        this.step = step;
        this.end = last;
        this.pending = step > 0 ? first <= last : first >= last;
        this.next = pending ? first : last;
    }

    @Override
    public boolean hasNext() {
        return pending;
    }

    @Override
    public long nextLong() {
        long value = next;
        if (value == end) {
            if (pending) {
                pending = false;
            } else {
                Errors.throwNoSuchElement();
                return 0L;
            }
        } else {
            next = value + step;
        }
        return value;
    }
}
