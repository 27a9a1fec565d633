/*
 * Serializes Object arrays by decoding into an ArrayList builder and converting back. The array
 * form answers collectionSize and collectionIterator, and the list form answers builderSize,
 * checkCapacity and insert. toBuilder copies an array into a new ArrayList, and toResult turns the
 * finished list into an array of elementClass. Each override casts its Object argument, so the
 * wrong form, such as an int[] or a LinkedList, fails with ClassCastException.
 */
package android;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import kotlin.reflect.KClass;

/**
 * Serializer for object arrays that collects elements in an ArrayList while decoding.
 */
public final class ArrayListSerializer extends CollectionSerializerBase {

    /**
     * Element type passed to ArrayConversions.toNativeArray so that toResult builds an array of
     * this type.
     */
    public final KClass elementClass;

    public final SerialDescriptor descriptor;

    public ArrayListSerializer(KClass elementClass, KHandler element) {
        super(element, null);
        this.elementClass = elementClass;
        // Built once from the element handler's descriptor; every getDescriptor call returns it.
        this.descriptor = new ArrayListDescriptor(element.getDescriptor());
    }

    @Override
    public Object toBuilder(Object o) {
        return toArrayList((Object[]) o);
    }

    public int sizeOf(ArrayList collection) {
        return collection.size();
    }

    public int sizeOfArray(Object[] objectArray) {
        return objectArray.length;
    }

    @Override
    public int builderSize(Object o) {
        return sizeOf((ArrayList) o);
    }

    public void reserveCapacity(ArrayList builder, int size) {
        builder.ensureCapacity(size);
    }

    @Override
    public void checkCapacity(Object o, int i) {
        reserveCapacity((ArrayList) o, i);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public void insert(ArrayList<Object> builder, int index, Object element) {
        // add(index, ...) shifts later elements right, and index must lie between 0 and size or
        // ArrayList throws IndexOutOfBoundsException.
        builder.add(index, element);
    }

    @Override
    public int collectionSize(Object o) {
        return sizeOfArray((Object[]) o);
    }

    public Iterator iteratorOf(Object[] array) {
        return ArrayIterators.arrayIterator(array);
    }

    public ArrayList toArrayList(Object[] objectArray) {
        // The ArrayList constructor copies the elements, so later inserts into the builder leave
        // the source array unchanged.
        return new ArrayList<>((Collection) ArrayUtilsKt.asList(objectArray));
    }

    public Object[] toArray(ArrayList collection) {
        return ArrayConversions.toNativeArray(collection, elementClass);
    }

    @Override
    public Iterator collectionIterator(Object o) {
        return iteratorOf((Object[]) o);
    }

    @Override
    public ArrayList builder() {
        return new ArrayList<>();
    }

    @Override
    public Object toResult(Object o) {
        return toArray((ArrayList) o);
    }

    @Override
    public void insert(Object o, int i, Object obj) {
        insert((ArrayList) o, i, obj);
    }
}
