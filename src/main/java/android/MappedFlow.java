/*
 * Lazy read-only view of an ItemIterable: each element passes through the transform only when next
 * fetches it, so nothing is computed up front.
 */
package android;

import java.util.Iterator;

public final class MappedFlow implements ItemIterable {
    public final ItemIterable source;
    public final BooleanCallback transform;

    /**
     * getClass throws NullPointerException if either argument is null, so both fields are always
     * set.
     */
    public MappedFlow(ItemIterable source, BooleanCallback transform) {
        source.getClass();
        transform.getClass();
        this.source = source;
        this.transform = transform;
    }

    public static final ItemIterable access$getSource$p(MappedFlow flow) {
        return flow.source;
    }

    public static final BooleanCallback access$getTransform$p(MappedFlow flow) {
        return flow.transform;
    }

    @Override
    public Iterator iterator() {
        final class MappedIterator implements Iterator, BaseContract {
            public final Iterator sourceIterator;

            /**
             * Each call to iterator opens a fresh source iterator, so hasNext and next follow that
             * source directly.
             */
            public MappedIterator() {
                this.sourceIterator = MappedFlow.access$getSource$p(MappedFlow.this).iterator();
            }

            @Override
            public boolean hasNext() {
                return this.sourceIterator.hasNext();
            }

            @Override
            public Object next() {
                return MappedFlow.access$getTransform$p(MappedFlow.this).invoke(this.sourceIterator.next());
            }

            @Override
            public void remove() {
                // remove always throws, so the view cannot change its source.
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        }
        return new MappedIterator();
    }
}
