package android;

import kotlinx.serialization.descriptors.SerialDescriptor;

import java.util.Iterator;

public final class ReverseStringIterator implements Iterator<String>, BaseContract {

    public final SerialDescriptor source;

    public int index;

    public ReverseStringIterator(SerialDescriptor source) {
        this.source = source;
        // index starts at getElementsCount() and counts down. getElementName receives the count - index, so
        // when the count is 3 the calls are getElementName(0), (1), (2).
        this.index = source.getElementsCount();
    }

    @Override
    public String next() {
        // The count is read again on each call, so a change in it during iteration shifts the
        // positions.
        return source.getElementName(source.getElementsCount() - index--);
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
