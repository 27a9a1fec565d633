/*
 * Collection serializer whose builder is a mutable ArrayList, so the inherited collection logic
 * can fill and size it and reserve room in it. Elements are placed with insert at a given index,
 * and toResult hands back the same ArrayList typed as a List, without copying. The descriptor
 * wraps the element serializer's descriptor, so the list is described through its element type.
 */
package android;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.ArrayListClassDesc;
import kotlinx.serialization.internal.CollectionSerializer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ArrayListConverter extends CollectionSerializer {
    public final SerialDescriptor descriptor;

    public ArrayListConverter(KHandler descriptive) {
        super(descriptive);
        this.descriptor = new ArrayListClassDesc(descriptive.getDescriptor());
    }

    @Override // android.AbstractConverter
    public Object toBuilder(Object obj) {
        return toArrayList((List) obj);
    }

    @Override // android.AbstractConverter
    public int builderSize(Object obj) {
        return sizeOf((ArrayList) obj);
    }

    @Override // android.AbstractConverter
    public ArrayList builder() {
        return new ArrayList();
    }

    @Override // android.AbstractConverter
    public void checkCapacity(Object obj, int i) {
        ensureListCapacity((ArrayList) obj, i);
    }

    @Override // android.AbstractConverter
    public SerialDescriptor getDescriptor() {
        return this.descriptor;
    }

    public void insert(ArrayList<Object> arrayList, int i, Object obj) {
        arrayList.add(i, obj);
    }

    public int sizeOf(ArrayList<Object> arrayList) {
        return arrayList.size();
    }

    public ArrayList<Object> toArrayList(List<Object> list) {
        // An ArrayList input is reused as the builder itself, so changes made through it show in
        // the caller's list; any other List is copied into a new ArrayList.
        ArrayList<Object> arrayList = list instanceof ArrayList ? (ArrayList) list : null;
        return arrayList == null ? new ArrayList<>((Collection) list) : arrayList;
    }

    @Override // android.AbstractConverter
    public Object toResult(Object obj) {
        return asList((ArrayList) obj);
    }

    public void ensureListCapacity(ArrayList<Object> arrayList, int i) {
        arrayList.ensureCapacity(i);
    }

    public List<Object> asList(ArrayList<Object> arrayList) {
        // The builder itself is the result; no defensive copy is made.
        return arrayList;
    }

    @Override // android.AbstractConverter
    public void insert(Object obj, int i, Object element) {
        insert((ArrayList) obj, i, element);
    }
}
