/*
 * Wraps a Map and forwards the Map operations it implements to the map returned by delegate(),
 * which is the one given to the constructor. The final entrySet, keySet, values and size methods
 * route through the overridable entrySetView, keySetView, valuesView and entryCount, and those
 * read the backing map. getOrCreate adds the one extra behaviour: for an absent key it returns the
 * factory's result instead of null, without storing it.
 */
package android;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public final class DelegatingMap implements ExtendedMap {

    /**
     * The map that delegate() returns; all reads and writes land here, so changes are visible to
     * any other holder of the same map.
     */
    public final Map backingMap;

    /**
     * Called by getOrCreate with the missing key; its result is returned but never put into
     * backingMap.
     */
    public final BooleanCallback defaultValueFactory;

    public DelegatingMap(Map backingMap, BooleanCallback defaultValueFactory) {
        // Fail fast on null arguments.
        backingMap.getClass();
        defaultValueFactory.getClass();
        this.backingMap = backingMap;
        this.defaultValueFactory = defaultValueFactory;
    }

    @Override
    public void clear() {
        delegate().clear();
    }

    @Override
    public boolean containsKey(Object o) {
        return delegate().containsKey(o);
    }

    @Override
    public boolean containsValue(Object o) {
        return delegate().containsValue(o);
    }

    /**
     * Overridable source for entrySet(); keySetView and valuesView play the same role for keySet()
     * and values().
     */
    public Set entrySetView() {
        return delegate().entrySet();
    }

    @Override
    public final Set entrySet() {
        return entrySetView();
    }

    @Override
    public boolean equals(Object o) {
        return delegate().equals(o);
    }

    public Set keySetView() {
        return delegate().keySet();
    }

    @Override
    public Object get(Object key) {
        return delegate().get(key);
    }

    @Override
    public int hashCode() {
        return delegate().hashCode();
    }

    public Collection valuesView() {
        return delegate().values();
    }

    @Override
    public boolean isEmpty() {
        return delegate().isEmpty();
    }

    @Override
    public final Set keySet() {
        return keySetView();
    }

    /**
     * Source for size(), which is final and calls this.
     */
    public int entryCount() {
        return delegate().size();
    }

    @Override
    public Object put(Object key, Object value) {
        return delegate().put(key, value);
    }

    @Override
    public void putAll(Map map) {
        // A null argument throws NullPointerException here, before anything reaches the backing
        // map.
        map.getClass();
        delegate().putAll(map);
    }

    @Override
    public Object getOrCreate(Object key) {
        Map tmp = delegate();
        Object value = tmp.get(key);
        // A null from get is ambiguous, so containsKey decides. With {a=null}, getOrCreate(a)
        // returns null and getOrCreate(b) returns the factory value for b; neither call changes
        // the map.
        return value == null && !tmp.containsKey(key) ? this.defaultValueFactory.invoke(key) : value;
    }

    @Override
    public Map delegate() {
        return this.backingMap;
    }

    @Override
    public Object remove(Object key) {
        return delegate().remove(key);
    }

    @Override
    public final int size() {
        return entryCount();
    }

    @Override
    public String toString() {
        return delegate().toString();
    }

    @Override
    public final Collection values() {
        return valuesView();
    }
}
