/*
 * Serializes unsigned-short arrays. Encoding unwraps a UShortArray to its backing short[] and
 * writes each element as a short under this serializer's descriptor. Decoding reads each short,
 * wraps it as a UShort and appends it to a UShortArrayBuilder. Each Object-typed override casts
 * its argument and hands it to a typed overload, and INSTANCE provides one shared serializer.
 */
package android;

public final class UShortArraySerializer extends PrimitiveArraySerializer implements KHandler {
    public static final UShortArraySerializer INSTANCE = new UShortArraySerializer();

    public UShortArraySerializer() {
        // The element serializer is the built-in one obtained from the UShort companion.
        super(BuiltinSerializers.UShortSerializer(UShort.Companion));
    }

    @Override
    public int collectionSize(Object array) {
        return collectionSize(((UShortArray) array).getStorage());
    }

    public int collectionSize(short[] storage) {
        return UShortArray.getSize(storage);
    }

    @Override
    public void writeContent(ElementEncoder encoder, Object array, int size) {
        writeContent(encoder, ((UShortArray) array).getStorage(), size);
    }

    public void writeContent(ElementEncoder encoder, short[] storage, int size) {
        // Only the first size elements are written; size comes from the caller, not from the
        // storage length.
        for (int index = 0; index < size; index++) {
            encoder.encodeInlineElement(getDescriptor(), index).encodeShort(UShortArray.get(storage, index));
        }
    }

    @Override
    public Object empty() {
        return UShortArray.box(emptyArray());
    }

    public short[] emptyArray() {
        // The zero-length array backs the value returned by empty().
        return UShortArray.newArray(0);
    }

    @Override
    public void readElement(ElementDecoder decoder, int index, Object builder, boolean checkIndex) {
        readElement(decoder, index, (UShortArrayBuilder) builder, checkIndex);
    }

    public void readElement(ElementDecoder decoder, int index, UShortArrayBuilder uShortArrayBuilder, boolean checkIndex) {
        // The decoded value is appended to the builder's end; index only selects which element to
        // decode.
        uShortArrayBuilder.append(UShort.fromShort(decoder.decodeInlineElement(getDescriptor(), index).decodeShort()));
    }

    @Override
    public Object toBuilder(Object array) {
        return toBuilder(((UShortArray) array).getStorage());
    }

    public UShortArrayBuilder toBuilder(short[] storage) {
        // Seeds the builder with the existing storage.
        return new UShortArrayBuilder(storage, null);
    }
}
