package android;

/**
 * Holds no state, so the shared INSTANCE can be reused everywhere.
 */
public final class CharSerializer implements KHandler {
    public static final CharSerializer INSTANCE = new CharSerializer();
    public static final k46 descriptor = new PrimitiveDescriptor("kotlin.Char", b75.fw.qx);

    @Override
    public k46 getDescriptor() {
        return descriptor;
    }

    @Override
    public Character deserialize(Decoder2 decoder) {
        return Character.valueOf(decoder.decodeChar());
    }

    public void serialize(Encoder2 encoder, char value) {
        encoder.encodeChar(value);
    }

    /**
     * Casts to Character. Any other type throws ClassCastException, and null fails on unboxing.
     */
    @Override
    public void serialize(Encoder2 encoder, Object value) {
        serialize(encoder, ((Character) value).charValue());
    }
}
