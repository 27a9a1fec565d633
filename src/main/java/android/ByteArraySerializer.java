package android;

public final class ByteArraySerializer extends PrimitiveArraySerializer implements KHandler {
    public static final ByteArraySerializer INSTANCE = new ByteArraySerializer();

    /**
     * Elements are encoded and decoded with the byte element serializer.
     */
    public ByteArraySerializer() {
        super(FlowFactory.byteSerializer(Singletons.INSTANCE));
    }

    /**
     * checkIndex is ignored. Each decoded byte is appended to the builder in call order.
     */
    public void readElement(Decoder decoder, int index, ByteArrayBuilder builder, boolean checkIndex) {
        builder.add(decoder.decodeByteElement(getDescriptor(), index));
    }

    public int size(byte[] bArr) {
        return bArr.length;
    }

    /**
     * Writes only the first size bytes. A size above bArr.length throws
     * ArrayIndexOutOfBoundsException.
     */
    public void writeContent(Encoder encoder, byte[] bArr, int size) {
        byte[] content = bArr;
        for (int i = 0; i < size; i++) {
            encoder.encodeByteElement(getDescriptor(), i, content[i]);
        }
    }

    @Override
    public void readElement(Decoder decoder, int index, Object builder, boolean checkIndex) {
        readElement(decoder, index, (ByteArrayBuilder) builder, checkIndex);
    }

    public ByteArrayBuilder wrap(byte[] bArr) {
        return new ByteArrayBuilder(bArr);
    }

    @Override
    public byte[] empty() {
        return new byte[0];
    }

    @Override
    public int size(Object object) {
        return size((byte[]) object);
    }

    @Override
    public void writeContent(Encoder encoder, Object object, int size) {
        writeContent(encoder, (byte[]) object, size);
    }

    @Override
    public Object toBuilder(Object object) {
        return wrap((byte[]) object);
    }
}
