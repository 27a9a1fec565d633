/*
 * Serializes one fixed object instance as an empty structure: serialize writes a structure with no
 * elements, and deserialize reads one back and returns the stored instance. The descriptor has
 * object kind and no elements. It is built lazily on the first getDescriptor call and carries the
 * annotations list as it stands at that moment.
 */
package android;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.StructureKind;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import java.util.List;

import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import kotlinx.serialization.SerializationException;

public final class UnitSerializer2 implements KHandler {
    /**
     * Read only when the lazy descriptor is first built, so replacing the list afterward does not
     * change a descriptor already created.
     */
    public List annotations;

    public final Lazy descriptor;

    public final Object value;

    public UnitSerializer2(final String serialName, final Object objectInstance) {
        this.value = objectInstance;
        this.annotations = CollectionsKt.emptyList();
        // PUBLICATION mode lets concurrent first calls each build a descriptor, but only the first
        // stored result is returned from then on.
        this.descriptor = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> emojiMain(serialName, this));
    }

    public static SerialDescriptor emojiMain(String str, UnitSerializer2 objectSerializer) {
        return SerialDescriptorsKt.buildSerialDescriptor(str, StructureKind.OBJECT.INSTANCE, new SerialDescriptor[0],
                builder -> applyAnnotations(objectSerializer, (ClassSerialDescriptorBuilder) builder));
    }

    public static Unit applyAnnotations(UnitSerializer2 objectSerializer, ClassSerialDescriptorBuilder buildSerialDescriptor) {
        buildSerialDescriptor.setAnnotations(objectSerializer.annotations);
        return Unit.INSTANCE;
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = getDescriptor();
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        // A sequential decoder is taken to have no elements. Otherwise the first index must be -1,
        // the decode-done marker, and any real index such as 0 throws "Unexpected index 0".
        if (!composite.decodeSequentially()) {
            int decodeElementIndex = composite.decodeElementIndex(getDescriptor());
            if (decodeElementIndex != -1) {
                throw new SerializationException("Unexpected index " + decodeElementIndex);
            }
        }
        Unit unit = Unit.INSTANCE;
        composite.endStructure(descriptor);
        // Returns the same instance every time and never constructs a new one.
        return this.value;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return (SerialDescriptor) this.descriptor.getValue();
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        // The value argument is never read; only the empty structure is written.
        encoder.beginStructure(getDescriptor()).endStructure(getDescriptor());
    }
}
