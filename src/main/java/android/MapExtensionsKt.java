/*
 * Finds the smallest entry of a map, either by a key computed per entry or by a comparator. Both
 * helpers return null for an empty map.
 */
package android;

import kotlin.collections.CollectionsKt;

import java.util.Comparator;
import java.util.Iterator;
import java.util.Map;

public abstract class MapExtensionsKt {
    @ApiMarker
    public static final <K, V, R extends Comparable<? super R>> Map.Entry<K, V> minBy(Map<? extends K, ? extends V> map, BooleanCallback booleanCallback) {
        map.getClass();
        booleanCallback.getClass();
        Iterator it = ((Iterable) map.entrySet()).iterator();
        if (!it.hasNext()) {
            return null;
        }
        Object first = it.next();
        if (it.hasNext()) {
            Object minEntry = first;
            Comparable comparable = (Comparable) booleanCallback.invoke(first);
            do {
                Object candidate = it.next();
                Comparable candidateKey = (Comparable) booleanCallback.invoke(candidate);
                if (comparable.compareTo(candidateKey) > 0) {
                    minEntry = candidate;
                    comparable = candidateKey;
                }
            } while (it.hasNext());
            return (Map.Entry) minEntry;
        }
        return (Map.Entry) first;
    }

    @ApiMarker
    public static final Map.Entry minWith(Map map, Comparator comparator) {
        map.getClass();
        comparator.getClass();
        // CollectionsKt.minWithOrNull returns null for an empty map.
        return (Map.Entry) CollectionsKt.minWithOrNull((Iterable) map.entrySet(), comparator);
    }
}
