package android;

import java.util.Comparator;

public final class ReverseNaturalOrder implements Comparator {
    public static final ReverseNaturalOrder INSTANCE = new ReverseNaturalOrder();

    public int compare(Comparable comparable, Comparable comparable2) {
        // These calls make null arguments throw NullPointerException before comparing.
        comparable.getClass();
        comparable2.getClass();
        // The arguments are swapped, so larger values sort first.
        return comparable2.compareTo(comparable);
    }

    @Override
    public int compare(Object obj, Object obj2) {
        return compare((Comparable) obj, (Comparable) obj2);
    }

    @Override
    public final Comparator reversed() {
        return NaturalOrderComparator.INSTANCE;
    }
}
