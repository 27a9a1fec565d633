package android;

/**
 * Serializer for int arrays; share INSTANCE rather than constructing new ones.
 */
public final class IntArraySerializer extends PrimitiveArraySerializer implements KHandler {
    public static final IntArraySerializer INSTANCE = new IntArraySerializer();

    public IntArraySerializer() {
        super(ListFactory.create(IntArrayDescriptors.INSTANCE));
    }
    @Override
    public int[] empty() {
        // Returns a fresh zero-length array on each call.
        return new int[0];
    }
    @Override
    public int collectionSize(Object array) {
        return size((int[]) array);
    }
    @Override
    public Object toBuilder(Object array) {
        return createBuilder((int[]) array);
    }

    @Override
    public void writeContent(Encoder encoder, Object array, int i) {
        writeIntElements(encoder, (int[]) array, i);
    }
    @Override
    public void readElement(Decoder decoder, int i, Object builder, boolean z) {
        readIntElement(decoder, i, (IntArrayBuilder) builder, z);
    }

    public void readIntElement(Decoder decoder, int i, IntArrayBuilder intArrayBuilder, boolean z) {
        // Appends the decoded value in call order; i only selects the element in the descriptor.
        intArrayBuilder.append(decoder.decodeIntElement(getDescriptor(), i));
    }


    public int size(int[] iArr) {
        return iArr.length;
    }

    public void writeIntElements(Encoder encoder, int[] iArr, int i) {
        // Writes only the first i elements. An i above the array length throws
        // ArrayIndexOutOfBoundsException.
        for (int i2 = 0; i2 < i; i2++) {
            encoder.encodeIntElement(getDescriptor(), i2, iArr[i2]);
        }
    }


    public IntArrayBuilder createBuilder(int[] iArr) {
        return new IntArrayBuilder(iArr);
    }
}
