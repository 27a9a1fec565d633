/*
 * Serializes sets by building them into a LinkedHashSet, which keeps insertion order and drops
 * duplicates. Each typed helper is paired with an Object-typed override that casts and calls it.
 * Decoding starts from builder or toBuilder, fills the set through insert, and toResult hands back
 * that same set instance without copying it.
 */
package android;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.CollectionSerializer;
import kotlinx.serialization.internal.LinkedHashSetClassDesc;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

public final class LinkedHashSetConverter extends CollectionSerializer {

    public final SerialDescriptor descriptor;

    public LinkedHashSetConverter(KHandler dSerializer) {
        super(dSerializer);
        // The descriptor wraps the element serializer's descriptor, so the set's shape describes
        // its element type.
        this.descriptor = new LinkedHashSetClassDesc(dSerializer.getDescriptor());
    }

    public void insert(LinkedHashSet<Object> collection, int i, Object obj) {
        // The index is ignored because sets have no positions. Adding an element already present
        // leaves the set unchanged, so three decoded values "a", "a", "b" give a builderSize of 2.
        collection.add(obj);
    }

    @Override
    public void insert(Object obj, int i, Object obj1) {
        insert((LinkedHashSet<Object>) obj, i, obj1);
    }

    public int sizeOf(LinkedHashSet<Object> collection) {
        return collection.size();
    }

    @Override
    public int builderSize(Object obj) {
        return sizeOf((LinkedHashSet<Object>) obj);
    }

    @Override
    public Object toResult(Object obj) {
        return toSet((LinkedHashSet) obj);
    }

    @Override
    public Object toBuilder(Object obj) {
        return toLinkedHashSet((Set) obj);
    }

    // Reuses the given set when it already is a LinkedHashSet.
    public LinkedHashSet toLinkedHashSet(Set set) {
        LinkedHashSet result;
        if (set instanceof LinkedHashSet) {
            result = (LinkedHashSet) set;
        } else {
            result = null;
        }
        // A LinkedHashSet passed in is reused as is, and later inserts will change the caller's
        // set. Any other Set, for example a HashSet of three items, is copied into a new
        // LinkedHashSet in that set's iteration order.
        return result == null ? new LinkedHashSet<>((Collection) set) : result;
    }

    public Set toSet(LinkedHashSet set) {
        return set;
    }

    @Override
    public LinkedHashSet<Object> builder() {
        return new LinkedHashSet<>();
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return this.descriptor;
    }

    public void validateIndex(LinkedHashSet linkedHashSet, int i) {
    }

    @Override
    public void checkCapacity(Object obj, int i) {
        validateIndex((LinkedHashSet) obj, i);
    }
}
