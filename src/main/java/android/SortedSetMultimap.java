package android;

import java.util.Comparator;
import java.util.SortedSet;

/**
 * Narrows the collection returns to SortedSet, ordered by valueComparator.
 */
public interface SortedSetMultimap extends MultiValueSetMap {
    SortedSet replaceValues(Object key, Iterable iterable);

    SortedSet get(Object key);

    SortedSet removeAll(Object key);

    Comparator valueComparator();
}
