package android;

import java.util.Iterator;

public final class ReverseSubsequenceIterator implements Iterator<k46>, BaseContract {

    public final k46 source;

    public int index;

    public ReverseSubsequenceIterator(k46 source) {
        this.source = source;
        // index starts at mp() and counts down. fw receives mp() - index, so when mp() is 3 the
        // calls are fw(0), fw(1), fw(2).
        this.index = source.mp();
    }


    @Override
    public k46 next() {
        // mp() is read again on each call, so a change in it during iteration shifts the
        // positions.
        return source.fw(source.mp() - index--);
    }

    @Override
    public boolean hasNext() {
        return index > 0;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
