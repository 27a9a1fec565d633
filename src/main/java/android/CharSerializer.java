/*
 * Serializes Kotlin Char values with kotlinx.serialization. The shared descriptor marks the kind
 * as CHAR. deserialize reads one char from the decoder and boxes it. The Object overload unboxes a
 * Character and hands it to the primitive serialize.
 */
package android;

import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PrimitiveSerialDescriptor;

public final class CharSerializer implements KHandler {
    public static final CharSerializer INSTANCE = new CharSerializer();
    public static final SerialDescriptor descriptor = new PrimitiveSerialDescriptor("kotlin.Char", PrimitiveKind.CHAR.INSTANCE);

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public Character deserialize(Decoder decoder) {
        return Character.valueOf(decoder.decodeChar());
    }

    public void serialize(Encoder encoder, char value) {
        encoder.encodeChar(value);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        // The cast throws ClassCastException for a non-Character value, and unboxing throws
        // NullPointerException for null.
        serialize(encoder, ((Character) value).charValue());
    }
}
