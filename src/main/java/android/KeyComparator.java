/*
 * Orders objects by the Comparable key that keyExtractor returns for each and leaves null handling
 * to CompareUtil.compareNullable; a key that is not Comparable throws ClassCastException.
 */
package android;

import java.util.Comparator;

public final class KeyComparator implements Comparator<Object> {
    public final BooleanCallback keyExtractor;

    public KeyComparator(BooleanCallback key_extractor) {
        this.keyExtractor = key_extractor;
    }

    @Override
    public final int compare(Object obj1, Object obj2) {
        Comparable v1 = (Comparable) this.keyExtractor.invoke(obj1);
        Comparable v2 = (Comparable) this.keyExtractor.invoke(obj2);
        return CompareUtil.compareNullable(v1, v2);
    }
}
