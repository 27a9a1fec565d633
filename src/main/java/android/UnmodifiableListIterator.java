/*
 * Base class for read-only list iterators: add and set always throw, and Guava's
 * UnmodifiableIterator already rejects remove.
 */
package android;

import com.google.common.collect.UnmodifiableIterator;

import java.util.ListIterator;

public abstract class UnmodifiableListIterator<T> extends UnmodifiableIterator<T> implements ListIterator<T> {

    @Override
    public final void add(T element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void set(T element) {
        throw new UnsupportedOperationException();
    }

}
