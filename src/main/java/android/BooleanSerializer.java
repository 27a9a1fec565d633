package android;

/**
 * Stateless serializer for kotlin.Boolean, so the shared instance can be reused freely.
 */
public final class BooleanSerializer implements qf3 {
    public static final BooleanSerializer instance = new BooleanSerializer();
    public static final k46 descriptor = new c75("kotlin.Boolean", b75.qx.qx);

    public void encode(pz1 encoder, boolean value) {
        encoder.encodeBoolean(value);
    }

    @Override
    public k46 getDescriptor() {
        return descriptor;
    }

    @Override
    public Boolean deserialize(hg1 decoder) {
        return Boolean.valueOf(decoder.decodeBoolean());
    }

    @Override
    public void serialize(pz1 encoder, Object obj) {
        // The cast and unboxing throw if obj is null or not a Boolean.
        encode(encoder, ((Boolean) obj).booleanValue());
    }
}
