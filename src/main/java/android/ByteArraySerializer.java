package android;

import kotlin.jvm.internal.ByteCompanionObject;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.ByteArrayBuilder;
import kotlinx.serialization.internal.PrimitiveArrayBuilder;
import kotlinx.serialization.internal.PrimitiveArraySerializer;

public final class ByteArraySerializer extends PrimitiveArraySerializer implements KSerializer {
    public static final ByteArraySerializer INSTANCE = new ByteArraySerializer();

    /**
     * Elements are encoded and decoded with the byte element serializer.
     */
    public ByteArraySerializer() {
        super(BuiltinSerializersKt.serializer(ByteCompanionObject.INSTANCE));
    }

    /**
     * checkIndex is ignored. Each decoded byte is appended to the builder in call order.
     */
    public void readElement(CompositeDecoder decoder, int index, ByteArrayBuilder builder, boolean checkIndex) {
        builder.append$kotlinx_serialization_core(decoder.decodeByteElement(getDescriptor(), index));
    }

    public int size(byte[] bArr) {
        return bArr.length;
    }

    /**
     * Writes only the first size bytes. A size above bArr.length throws
     * ArrayIndexOutOfBoundsException.
     */
    public void writeContent(CompositeEncoder encoder, byte[] bArr, int size) {
        byte[] content = bArr;
        for (int i = 0; i < size; i++) {
            encoder.encodeByteElement(getDescriptor(), i, content[i]);
        }
    }

    @Override
    public void readElement(CompositeDecoder decoder, int index, PrimitiveArrayBuilder builder, boolean checkIndex) {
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
    public int collectionSize(Object object) {
        return size((byte[]) object);
    }

    @Override
    public void writeContent(CompositeEncoder encoder, Object object, int size) {
        writeContent(encoder, (byte[]) object, size);
    }

    @Override
    public Object toBuilder(Object object) {
        return wrap((byte[]) object);
    }
}
