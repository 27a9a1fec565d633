/*
 * Supplies Comparators: fixed reverse-natural and natural instances, plus one that compares
 * objects through a chain of getters. The getter chain tries each getter in turn and returns the
 * first nonzero result, so earlier getters take priority. Nulls sort before non-null values, and
 * two nulls tie.
 */
package android;

import java.util.Comparator;

public abstract class CompareUtil {

    public static Comparator defaultComparator() {
        return ReverseNaturalOrder.INSTANCE;
    }

    public static Comparator naturalComparator() {
        return NaturalOrderComparator.INSTANCE;
    }

    /**
     * At least one getter is required. With none, ArgumentChecks is called with "Failed
     * requirement." and null is returned if that call comes back.
     */
    public static Comparator comparingByGetters(final BooleanCallback... getters) {
        if (getters.length > 0) {
            return (a, b) -> compareWithGetters(getters, a, b);
        }
        ArgumentChecks.throwIllegalArgument("Failed requirement.");
        return null;
    }

    public static final int compareWithGetters(BooleanCallback[] getters, Object a, Object b) {
        return compareByGetters(a, b, getters);
    }

    public static final int compareByGetters(Object a, Object b, BooleanCallback[] getters) {
        for (BooleanCallback getter : getters) {
            Comparable va = (Comparable) getter.invoke(a);
            Comparable vb = (Comparable) getter.invoke(b);
            int comparison = compareNullable(va, vb);
            if (comparison != 0) {
                return comparison;
            }
        }
        return 0;
    }

    /**
     * Example: (null, x) gives -1, (x, null) gives 1 and (null, null) gives 0. Otherwise the
     * value's own compareTo decides.
     */
    public static int compareNullable(Comparable a, Comparable b) {
        if (a == null) {
            return (b != null ? -1 : 0);
        }
        if (b == null) {
            return 1;
        }
        return a.compareTo(b);
    }
}
