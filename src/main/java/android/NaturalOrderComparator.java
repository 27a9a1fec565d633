/*
 * Comparator that orders values by their own compareTo. A null argument throws
 * NullPointerException and a non-Comparable argument throws ClassCastException. reversed returns
 * the shared ReverseNaturalOrder instance rather than building a new wrapper.
 */
package android;

import java.util.Comparator;

public final class NaturalOrderComparator implements Comparator {
    public static final NaturalOrderComparator INSTANCE = new NaturalOrderComparator();

    public int compareValues(Comparable a, Comparable b) {
        a.getClass();
        b.getClass();

        return a.compareTo(b);
    }

    @Override // java.util.Comparator
    public int compare(Object obj, Object obj2) {
        return compareValues((Comparable) obj, (Comparable) obj2);
    }

    @Override // java.util.Comparator
    public final Comparator reversed() {
        return ReverseNaturalOrder.INSTANCE;
    }
}
