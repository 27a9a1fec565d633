/*
 * Specialises MapCodecBase for LinkedHashMap by overriding its untyped hooks, which cast and route
 * to typed helpers. Those helpers turn any Map into a LinkedHashMap, count entries and slots,
 * iterate entries and create empty maps. The descriptor is a LinkedMapType built from the key and
 * value codecs' descriptors.
 */
package android;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class LinkedHashMapCodec extends MapCodecBase {

    public final k46 descriptor;

    public LinkedHashMapCodec(KHandler keyCodec, KHandler valueCodec) {
        // A null key or value codec fails here with NullPointerException.
        keyCodec.getClass();
        valueCodec.getClass();
        super(keyCodec, valueCodec, null);
        this.descriptor = new LinkedMapType(keyCodec.getDescriptor(), valueCodec.getDescriptor());
    }

    @Override
    public Object toMapObject(Object obj) {
        return toLinkedHashMap((Map) obj);
    }

    public int slotCount(LinkedHashMap linkedHashMap) {
        linkedHashMap.getClass();
        // Two slots per entry, so a map with 3 entries reports 6, while countEntries reports 3.
        return linkedHashMap.size() * 2;
    }

    @Override
    public int sizeOf(Object obj) {
        return slotCount((LinkedHashMap) obj);
    }

    @Override
    public void writeMapValue(Object obj, int i) {
        writeMap((LinkedHashMap) obj, i);
    }

    @Override
    public k46 getDescriptor() {
        return this.descriptor;
    }

    public LinkedHashMap toLinkedHashMap(Map builder) {
        builder.getClass();
        // An existing LinkedHashMap is returned as is, so later changes to it show through. Any
        // other Map is copied in its own iteration order.
        LinkedHashMap linkedHashMap = builder instanceof LinkedHashMap ? (LinkedHashMap) builder : null;
        return linkedHashMap == null ? new LinkedHashMap(builder) : linkedHashMap;
    }

    @Override
    public int countEntries(Object obj) {
        return size((Map) obj);
    }

    @Override
    public LinkedHashMap newEmptyMap() {
        return new LinkedHashMap();
    }

    public void writeMap(LinkedHashMap linkedHashMap, int i) {
        linkedHashMap.getClass();
    }

    @Override
    public Iterator mapIterator(Object obj) {
        return entryIterator((Map) obj);
    }

    public Map asMap(LinkedHashMap linkedHashMap) {
        linkedHashMap.getClass();
        return linkedHashMap;
    }

    @Override
    public Object asMapObject(Object obj) {
        return asMap((LinkedHashMap) obj);
    }

    public Iterator entryIterator(Map map) {
        map.getClass();
        // Entries come in insertion order for a LinkedHashMap, and in the given map's own order
        // otherwise.
        return map.entrySet().iterator();
    }

    public int size(Map map) {
        map.getClass();
        return map.size();
    }
}
