package android;

import java.util.Iterator;

public final class ReverseStringIterator implements Iterator<String>, BaseContract {

    public final k46 source;

    public int index;

    public ReverseStringIterator(k46 source) {
        this.source = source;
        // index starts at mp() and counts down. ir receives mp() - index, so when mp() is 3 the
        // calls are ir(0), ir(1), ir(2).
        this.index = source.mp();
    }

    @Override
    public String next() {
        // mp() is read again on each call, so a change in it during iteration shifts the
        // positions.
        return source.ir(source.mp() - index--);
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
