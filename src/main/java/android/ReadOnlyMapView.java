/*
 * Read-only Map wrapper over a backing map plus a fallback function. Every query delegates to the
 * map and every mutator throws UnsupportedOperationException. getOrCompute supplies a default for
 * absent keys without storing it. entrySet, keySet and values return the backing map's own
 * collections rather than copies, so changes made to the map appear here.
 */
package android;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public final class ReadOnlyMapView implements DefaultingMap {
    public final BooleanCallback defaultValueFn;
    public final Map map;

    /**
     * getClass throws NullPointerException if either argument is null.
     */
    public ReadOnlyMapView(Map map, BooleanCallback callback) {
        map.getClass();
        this.map = map;
        callback.getClass();
        this.defaultValueFn = callback;
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean containsKey(Object obj) {
        return getMap().containsKey(obj);
    }

    @Override
    public boolean containsValue(Object obj) {
        return getMap().containsValue(obj);
    }

    /**
     * The final entrySet, keySet, values and size route through these view methods.
     */
    public Set entrySetView() {
        return getMap().entrySet();
    }

    @Override
    public final Set entrySet() {
        return entrySetView();
    }

    @Override
    public boolean equals(Object obj) {
        // equals and hashCode defer to the backing map, so this view equals a plain map with the
        // same entries.
        return getMap().equals(obj);
    }

    public Set keySetView() {
        return getMap().keySet();
    }

    @Override
    public Object get(Object obj) {
        return getMap().get(obj);
    }

    @Override
    public int hashCode() {
        return getMap().hashCode();
    }

    public Collection valuesView() {
        return getMap().values();
    }

    @Override
    public boolean isEmpty() {
        return getMap().isEmpty();
    }

    @Override
    public final Set keySet() {
        return keySetView();
    }

    public int sizeOf() {
        return getMap().size();
    }

    @Override
    public Object put(Object obj, Object obj2) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public void putAll(Map map) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public Object remove(Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final int size() {
        return sizeOf();
    }

    @Override
    public String toString() {
        return getMap().toString();
    }

    @Override
    public final Collection values() {
        return valuesView();
    }

    @Override
    public boolean remove(Object obj, Object obj2) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public Object getOrCompute(Object obj) {
        // A stored null is returned as null, not computed, because containsKey is true. Only
        // absent keys reach defaultValueFn, and its result is not stored, so it runs again on each
        // call.
        Map mapA = getMap();
        Object obj2 = mapA.get(obj);
        if (obj2 != null) {
            return obj2;
        }
        if (mapA.containsKey(obj)) {
            return null;
        }
        return this.defaultValueFn.invoke(obj);
    }

    @Override
    public Map getMap() {
        return this.map;
    }
}
