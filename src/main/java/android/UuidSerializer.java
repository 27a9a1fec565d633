/*
 * Serializes Kotlin Uuid values as plain strings for kotlinx.serialization: encoding writes
 * Uuid.toString and decoding parses the string back with Uuid.parse, so a value round-trips
 * unchanged. The shared INSTANCE and the STRING-kind descriptor named kotlin.uuid.Uuid are built
 * once in the static initializer.
 */
package android;

import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PrimitiveSerialDescriptor;

import kotlin.uuid.Uuid;

public final class UuidSerializer implements KHandler {
    public static final SerialDescriptor DESCRIPTOR;
    public static final UuidSerializer INSTANCE;

    @Override
    public Uuid deserialize(Decoder decoder) {
        // Uuid.parse throws IllegalArgumentException when the decoded string is not a valid UUID
        // form.
        return Uuid.Companion.parse(decoder.decodeString());
    }

    static {
        UuidSerializer uuidSerializer = new UuidSerializer();
        INSTANCE = uuidSerializer;
        DESCRIPTOR = new PrimitiveSerialDescriptor("kotlin.uuid.Uuid", PrimitiveKind.STRING.INSTANCE);
    }

    @Override
    public void serialize(Encoder encoder2, Object obj) {
        // A non-Uuid obj fails here with ClassCastException before anything is encoded.
        encodeUuid(encoder2, (Uuid) obj);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return DESCRIPTOR;
    }

    public void encodeUuid(Encoder encoder, Uuid value) {
        encoder.encodeString(value.toString());
    }
}
