package android;

/**
 * Holds no state of its own, so INSTANCE can be shared.
 */
public final class FloatArraySerializer extends PrimitiveArraySerializer implements KHandler {
    public static final FloatArraySerializer INSTANCE = new FloatArraySerializer();

    public FloatArraySerializer() {
        super(FlowFactory.create(FloatSerialDescriptor.DESCRIPTOR));
    }

    @Override
    public float[] empty() {
        return new float[0];
    }

    @Override
    public int getSize(Object obj) {
        // Throws ClassCastException unless obj is a float array.
        return sizeOfArray((float[]) obj);
    }

    public FloatArrayBuilder wrapFloats(float[] fArr) {
        fArr.getClass();
        return new FloatArrayBuilder(fArr);
    }

    @Override
    public Object wrap(Object obj) {
        return wrapFloats((float[]) obj);
    }

    public int sizeOfArray(float[] fArr) {
        fArr.getClass();
        return fArr.length;
    }

    /**
     * Writes only the first i elements, so i must not exceed the array length.
     */
    public void writeValues(Encoder encoder, float[] fArr, int i) {
        encoder.getClass();
        fArr.getClass();
        for (int i2 = 0; i2 < i; i2++) {
            encoder.encodeFloatElement(getDescriptor(), i2, fArr[i2]);
        }
    }

    public void decodeElement(Decoder decoder, int i, FloatArrayBuilder floatArrayBuilder, boolean z) {
        decoder.getClass();
        floatArrayBuilder.getClass();
        // Values are appended in call order, so i only selects the element to decode and not its
        // position.
        floatArrayBuilder.add(decoder.decodeFloatElement(getDescriptor(), i));
    }

    @Override
    public void writeObject(Encoder encoder, Object obj, int i) {
        writeValues(encoder, (float[]) obj, i);
    }

    @Override
    public void readElement(Decoder decoder, int i, Object obj, boolean z) {
        decodeElement(decoder, i, (FloatArrayBuilder) obj, z);
    }
}
