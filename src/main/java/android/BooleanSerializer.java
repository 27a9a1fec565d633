/*
 * Serializes Boolean values for kotlinx.serialization by passing them straight to the encoder and
 * decoder as the primitive BOOLEAN kind, with one shared descriptor named kotlin.Boolean.
 */
package android;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PrimitiveSerialDescriptor;

public final class BooleanSerializer implements KSerializer {
    /**
     * The serializer holds no state, so this one instance can be shared by every caller.
     */
    public static final BooleanSerializer instance = new BooleanSerializer();
    public static final SerialDescriptor descriptor = new PrimitiveSerialDescriptor("kotlin.Boolean", PrimitiveKind.BOOLEAN.INSTANCE);

    public void encode(Encoder encoder, boolean value) {
        encoder.encodeBoolean(value);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public Boolean deserialize(Decoder decoder) {
        return Boolean.valueOf(decoder.decodeBoolean());
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        // The untyped entry point casts to Boolean, so a non-Boolean argument throws
        // ClassCastException and a null one throws NullPointerException on unboxing.
        encode(encoder, ((Boolean) obj).booleanValue());
    }
}
