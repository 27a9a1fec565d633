/*
 * Adapts HashMap values to the MapCodecBase hooks, pairing key and value handlers and exposing a
 * MapDescriptor built from their descriptors. Each Object-typed override casts its argument and
 * delegates to a typed helper, so a value of the wrong type throws ClassCastException.
 */
package android;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class MapDescriptorAdapter extends MapCodecBase {
    public final SerialDescriptor descriptor;

    public MapDescriptorAdapter(KHandler keyDescriptor, KHandler valueDescriptor) {

        super(keyDescriptor, valueDescriptor, null);
        // The descriptor is built once from both handlers' descriptors and getDescriptor returns
        // this same instance every time.
        this.descriptor = new MapDescriptor(keyDescriptor.getDescriptor(), valueDescriptor.getDescriptor());
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return this.descriptor;
    }

    public HashMap toHashMap(Map map) {
        // An existing HashMap is returned as is, so later changes reach the caller's map; any
        // other Map is copied into a new HashMap.
        return map instanceof HashMap ? (HashMap)map : new HashMap(map);
    }

    @Override
    public int measureMap(Object o) {
        return this.measure((HashMap)o);
    }

    @Override
    public Object copyToHashMap(Object o) {
        return this.toHashMap((Map)o);
    }

    public int measure(HashMap map) {

        // Counts two slots per entry, one for the key and one for the value: a map with 3 entries
        // gives 6.
        return map.size() * 2;
    }

    @Override
    public void write(Object o, int index) {
        this.writeEntries((HashMap)o, index);
    }

    @Override
    public HashMap empty() {
        return new HashMap();
    }

    /**
     * Both the map and the index are ignored, so write has no effect.
     */
    public void writeEntries(HashMap map, int index) {
        // Nothing to do for a HashMap.
    }

    @Override
    public Iterator iterator3(Object o) {
        return this.entryIterator((Map)o);
    }

    public Map asMap(HashMap map) {

        return (Map)map;
    }

    @Override
    public Object toMap(Object o) {
        return this.asMap((HashMap)o);
    }

    public int countEntries(Map map) {

        return map.size();
    }

    @Override
    public int mapSize(Object o) {
        return this.countEntries((Map)o);
    }

    public Iterator entryIterator(Map map) {
        return map.entrySet().iterator();
    }
}
