package android;

/**
 * Shared stateless instance for double arrays.
 */
public final class DoubleArraySerializer extends PrimitiveArraySerializer implements KHandler {
    public static final DoubleArraySerializer INSTANCE = new DoubleArraySerializer();

    public DoubleArraySerializer() {
        super(FlowFactory.serializerOf(Defaults2.INSTANCE));
    }

    @Override
    public Object toBuilderBridge(Object obj) {
        return toBuilder((double[]) obj);
    }

    /**
     * Appends at the end and ignores i for placement, so elements must arrive in index order; z is
     * unused.
     */
    public void readDoubleElement(Decoder decoder, int i, DoubleArrayBuffer builder, boolean z) {
        builder.append(decoder.decodeDoubleElement(getDescriptor(), i));
    }

    @Override
    public int collectionSize(Object obj) {
        return sizeOf((double[]) obj);
    }

    @Override
    public void writeContent(Encoder encoder, Object obj, int i) {
        writeValues(encoder, (double[]) obj, i);
    }

    @Override
    public double[] emptyArray() {
        return new double[0];
    }

    public int sizeOf(double[] dArr) {
        return dArr.length;
    }

    /**
     * Writes indices 0 to i-1; an i above the array length throws.
     */
    public void writeValues(Encoder encoder, double[] dArr, int i) {
        for (int i2 = 0; i2 < i; i2++) {
            encoder.encodeDoubleElement(getDescriptor(), i2, dArr[i2]);
        }
    }

    @Override
    public void readElementBridge(Decoder decoder, int i, Object obj, boolean z) {
        readDoubleElement(decoder, i, (DoubleArrayBuffer) obj, z);
    }

    public DoubleArrayBuffer toBuilder(double[] dArr) {
        return new DoubleArrayBuffer(dArr);
    }
}
