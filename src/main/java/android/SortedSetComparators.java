package android;

import com.google.common.base.Preconditions;

import com.google.common.collect.Ordering;

import java.util.Comparator;
import java.util.SortedSet;

/**
 * 用于判定比较器“相等”的简单工具。
 */
public abstract class SortedSetComparators {
    /**
     * True only for a SortedSet or SortedIterable whose comparator equals the given one; any other
     * iterable gives false even if its elements happen to be sorted.
     */
    public static boolean isEqualOrdering(Comparator comparator, Iterable iterable) {
        Preconditions.checkNotNull(comparator);
        Preconditions.checkNotNull(iterable);
        Comparator comparator2;
        if (iterable instanceof SortedSet) {
            comparator2 = comparatorOf((SortedSet) iterable);
        } else if (!(iterable instanceof SortedIterable)) {
            return false;
        } else {
            comparator2 = ((SortedIterable) iterable).comparator();
        }
        return comparator.equals(comparator2);
    }

    public static Comparator comparatorOf(SortedSet sortedSet) {
        Comparator comparator = sortedSet.comparator();
        // A null comparator means natural order, so it is replaced by Ordering.natural() before
        // the comparison.
        return comparator == null ? Ordering.natural() : comparator;
    }
}
