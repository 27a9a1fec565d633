/*
 * Exposes a SerialDescriptor's element names and element descriptors as Iterable views. Their
 * iterators query the descriptor on each step instead of copying its elements.
 */
package android;

import kotlinx.serialization.descriptors.SerialDescriptor;

import java.util.Iterator;

/**
 * Wraps a SerialDescriptor as Iterables. Every iterator() call starts a fresh pass with a new iterator.
 */
public abstract class ReverseIterables {

    /**
     * Names come from ReverseStringIterator, which yields getElementName(0) first and stops after
     * getElementsCount() items.
     */
    public static final Iterable<String> reverseStrings(final SerialDescriptor descriptor) {
        final class NameIterable implements Iterable<String>, BaseContract {
            @Override
            public Iterator<String> iterator() {
                return new ReverseStringIterator(descriptor);
            }
        }
        return new NameIterable();
    }

    /**
     * Descriptors come from ReverseSubsequenceIterator in the same index order. The returned
     * Iterable keeps only the descriptor reference.
     */
    public static final Iterable<SerialDescriptor> reverseSubsequences(final SerialDescriptor descriptor) {
        final class DescriptorIterable implements Iterable<SerialDescriptor>, BaseContract {
            @Override
            public Iterator<SerialDescriptor> iterator() {
                return new ReverseSubsequenceIterator(descriptor);
            }
        }
        return new DescriptorIterable();
    }
}
