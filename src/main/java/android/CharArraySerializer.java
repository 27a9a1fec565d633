package android;

import kotlin.jvm.internal.CharCompanionObject;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.CharArrayBuilder;
import kotlinx.serialization.internal.PrimitiveArrayBuilder;
import kotlinx.serialization.internal.PrimitiveArraySerializer;

public final class CharArraySerializer extends PrimitiveArraySerializer implements KSerializer {
    public static final CharArraySerializer instance = new CharArraySerializer();

    @Override
    public Object toBuilder(Object value) {
        return builderOf((char[]) value);
    }

    /**
     * checkIndex and index are not used to place the char. The decoded value is simply appended to
     * the builder.
     */
    public void readElementInto(CompositeDecoder decoder, int index, CharArrayBuilder builder, boolean checkIndex) {
        decoder.getClass();
        builder.getClass();
        builder.append$kotlinx_serialization_core(decoder.decodeCharElement(getDescriptor(), index));
    }

    @Override
    public int collectionSize(Object value) {
        return sizeOf((char[]) value);
    }

    @Override
    public void writeContent(CompositeEncoder encoder, Object content, int size) {
        writeContent(encoder, (char[]) content, size);
    }

    public int sizeOf(char[] chars) {
        chars.getClass();
        return chars.length;
    }

    /**
     * Writes only the first size chars. A size larger than the array length throws
     * ArrayIndexOutOfBoundsException partway through the writes.
     */
    public void writeContent(CompositeEncoder encoder, char[] charArray, int size) {
        encoder.getClass();
        charArray.getClass();
        for (int i = 0; i < size; i++) {
            encoder.encodeCharElement(getDescriptor(), i, charArray[i]);
        }
    }

    @Override
    public void readElement(CompositeDecoder decoder, int index, PrimitiveArrayBuilder builder, boolean checkIndex) {
        readElementInto(decoder, index, (CharArrayBuilder) builder, checkIndex);
    }

    public CharArrayBuilder builderOf(char[] arr) {
        arr.getClass();
        return new CharArrayBuilder(arr);
    }

    @Override
    public char[] empty() {
        // A new zero-length array is created on every call.
        return new char[0];
    }

    public CharArraySerializer() {
        super(BuiltinSerializersKt.serializer(CharCompanionObject.INSTANCE));
    }
}
