package android;

import java.util.Iterator;

/**
 * Wraps a k46 as Iterables. Every iterator() call starts a fresh pass with a new iterator.
 */
public abstract class ReverseIterables {

    public static final Iterable<String> reverseStrings(final k46 descriptor) {
        final class NameIterable implements Iterable<String>, BaseContract {
            @Override
            public Iterator<String> iterator() {
                return new ReverseStringIterator(descriptor);
            }
        }
        return new NameIterable();
    }

    public static final Iterable<k46> reverseSubsequences(final k46 descriptor) {
        final class DescriptorIterable implements Iterable<k46>, BaseContract {
            @Override
            public Iterator<k46> iterator() {
                return new ReverseSubsequenceIterator(descriptor);
            }
        }
        return new DescriptorIterable();
    }
}
