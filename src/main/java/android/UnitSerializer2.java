package android;

import java.util.List;

import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import kotlinx.serialization.SerializationException;

public final class UnitSerializer2 implements KHandler {
    public List annotations;

    public final LazyValue descriptor;

    public final Object value;

    public UnitSerializer2(final String serialName, final Object objectInstance) {
        this.value = objectInstance;
        this.annotations = ListUtils.emptyList();
        // The builder reads the annotations field when it runs, so it copies whatever list the
        // field holds then. The list starts empty.
        this.descriptor = kotlin.qx.qx(LazyThreadSafetyMode.PUBLICATION, () -> emojiMain(serialName, this));
    }

    public static SerialDescriptor emojiMain(String str, UnitSerializer2 objectSerializer) {
        return SerialDescriptors.build(str, StructureKinds.ObjectKind.INSTANCE, new SerialDescriptor[0],
                builder -> applyAnnotations(objectSerializer, (ClassSerialBuilder) builder));
    }

    public static Unit applyAnnotations(UnitSerializer2 objectSerializer, ClassSerialBuilder buildSerialDescriptor) {
        buildSerialDescriptor.setAnnotations(objectSerializer.annotations);
        return Unit.INSTANCE;
    }

    @Override
    public Object deserialize(Decoder2 decoder) {
        SerialDescriptor descriptor = getDescriptor();
        Decoder composite = decoder.beginStructure(descriptor);
        // An object has no elements. Outside sequential mode the only accepted index is -1, the
        // end marker, and any other index throws.
        if (!composite.decodeSequentially()) {
            int decodeElementIndex = composite.decodeElementIndex(getDescriptor());
            if (decodeElementIndex != -1) {
                throw new SerializationException("Unexpected index " + decodeElementIndex);
            }
        }
        Unit unit = Unit.INSTANCE;
        composite.endStructure(descriptor);
        // Always returns the instance given to the constructor. No element is read from the input.
        return this.value;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return (SerialDescriptor) this.descriptor.getValue();
    }

    @Override
    public void serialize(Encoder2 encoder, Object value) {
        // Writes an empty structure and ignores the value argument.
        encoder.beginStructure(getDescriptor()).endStructure(getDescriptor());
    }
}
