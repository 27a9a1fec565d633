/*
 * Serializes HashSet values through kotlinx.serialization's CollectionSerializer. Decoding starts
 * from builder() or toBuilder(), adds each element with insert, and finishes with toResult, which
 * returns the same set unchanged. The descriptor wraps the element serializer's descriptor, built
 * once in the constructor. The untyped overrides cast their argument and forward it to a
 * HashSet-typed helper.
 */
package android;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.CollectionSerializer;
import kotlinx.serialization.internal.HashSetClassDesc;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public final class HashSetConverter extends CollectionSerializer {
    public final SerialDescriptor descriptor;
    public HashSetConverter(KHandler elementConverter) {
        super(elementConverter);
        this.descriptor = new HashSetClassDesc(elementConverter.getDescriptor());
    }

    // Nothing to prepare for a HashSet.
    public void setElementAt(HashSet hashSet, int i) {
    }

    @Override
    public Object toBuilder(Object obj) {
        return toHashSet((Set) obj);
    }

    // Reuses the set when it already is a HashSet, otherwise copies it.
    public HashSet toHashSet(Set set) {
        HashSet existing;
        if (set instanceof HashSet) {
            existing = (HashSet) set;
        } else {
            existing = null;
        }
        // A HashSet input is reused and mutated in place. Any other Set is copied, so decoding
        // always adds into a mutable HashSet.
        return existing == null ? new HashSet<>((Collection) set) : existing;
    }

    public void insert(HashSet<Object> hashSet, int i, Object obj) {
        // The index is ignored and duplicates collapse. Three decoded elements with one repeat
        // leave builderSize at 2.
        hashSet.add(obj);
    }

    @Override
    public HashSet builder() {
        return new HashSet<>();
    }

    @Override
    public Object toResult(Object obj) {
        return asSet((HashSet) obj);
    }

    public Set asSet(HashSet hashSet) {
        return hashSet;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return this.descriptor;
    }

    @Override
    public void insert(Object obj, int i, Object obj2) {
        insert((HashSet) obj, i, obj2);
    }

    @Override
    public int builderSize(Object obj) {
        return hashSetSize((HashSet) obj);
    }

    public int hashSetSize(HashSet hashSet) {
        return hashSet.size();
    }

    @Override
    public void checkCapacity(Object obj, int i) {
        setElementAt((HashSet) obj, i);
    }
}
