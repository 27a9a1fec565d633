package android;

import java.util.ListIterator;

/**
 * Read-only list iterator. Results of previous() pass through wrap, and add and set always throw
 * UnsupportedOperationException.
 */
public abstract class ListIteratorWrapper extends IteratorDelegate implements ListIterator {
    public ListIteratorWrapper(ListIterator inner) {
        super(inner);
    }

    public final ListIterator getWrapped() {
        return (ListIterator) delegate;
    }

    @Override // java.util.ListIterator
    public final boolean hasPrevious() {
        return getWrapped().hasPrevious();
    }

    @Override // java.util.ListIterator
    public final int nextIndex() {
        return getWrapped().nextIndex();
    }

    @Override // java.util.ListIterator
    public final Object previous() {
        return wrap(getWrapped().previous());
    }

    @Override // java.util.ListIterator
    public final int previousIndex() {
        return getWrapped().previousIndex();
    }

    @Override // java.util.ListIterator
    public void add(Object value) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.ListIterator
    public void set(Object value) {
        throw new UnsupportedOperationException();
    }
}
