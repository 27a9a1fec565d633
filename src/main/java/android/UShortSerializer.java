package android;

public final class UShortSerializer implements KHandler {
    public static final UShortSerializer INSTANCE = new UShortSerializer();
    /**
     * Built once at class load; getDescriptor, encode and decode all share this single instance.
     */
    public static final SerialDescriptor descriptor = InlineSerializers.createSerialDescriptor("android.z47", ListFactory.serializer(ShortValueCompanion.INSTANCE));

    @Override
    public Object deserialize(Decoder2 decoder2) {
        return ShortValue.box(decode(decoder2));
    }

    @Override
    public void serialize(Encoder2 encoder2, Object obj) {
        // A non-ShortValue argument fails with ClassCastException at this cast.
        encode(encoder2, ((ShortValue) obj).unbox());
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public short decode(Decoder2 decoder2) {
        decoder2.getClass();
        // The raw short is read through an inline decoder for this descriptor.
        return ShortValue.fromRaw(decoder2.decodeInline(getDescriptor()).decodeShort());
    }

    public void encode(Encoder2 encoder2, short s) {
        encoder2.getClass();
        encoder2.encodeInline(getDescriptor()).encodeShort(s);
    }
}
