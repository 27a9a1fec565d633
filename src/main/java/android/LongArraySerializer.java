/*
 * kotlinx.serialization serializer for long[] built on PrimitiveArraySerializer with the built-in
 * Long element serializer. The base class drives the encoding and decoding. It asks collectionSize
 * for the length, writeContent for the elements, toBuilder to start from an existing array, and
 * readElement to append each decoded value. INSTANCE is a shared singleton.
 */
package android;

import kotlin.jvm.internal.LongCompanionObject;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.LongArrayBuilder;
import kotlinx.serialization.internal.PrimitiveArrayBuilder;
import kotlinx.serialization.internal.PrimitiveArraySerializer;

public final class LongArraySerializer extends PrimitiveArraySerializer implements KSerializer {
    public static final LongArraySerializer INSTANCE = new LongArraySerializer();

    public LongArraySerializer() {
        super(BuiltinSerializersKt.serializer(LongCompanionObject.INSTANCE));
    }

    @Override
    public Object toBuilder(Object o) {
        return wrapBuilder((long[]) o);
    }

    public void decodeElement(CompositeDecoder decoder, int i, LongArrayBuilder longArrayBuilder, boolean z) {
        // The getClass() calls work as null checks, throwing NullPointerException on a null
        // argument.
        decoder.getClass();
        longArrayBuilder.getClass();
        // Each decoded long is appended to the builder in arrival order. i is the element index
        // within the descriptor, and z is not read.
        longArrayBuilder.append$kotlinx_serialization_core(decoder.decodeLongElement(getDescriptor(), i));
    }

    @Override
    public int collectionSize(Object o) {
        return sizeOf((long[]) o);
    }

    @Override
    public void writeContent(CompositeEncoder encoder, Object o, int i) {
        encodeElements(encoder, (long[]) o, i);
    }

    public int sizeOf(long[] values) {
        values.getClass();
        return values.length;
    }

    public void encodeElements(CompositeEncoder encoder, long[] values, int i) {
        encoder.getClass();
        values.getClass();
        // Only the first i elements are written, each at its own index. An i larger than
        // values.length throws ArrayIndexOutOfBoundsException.
        for (int index = 0; index < i; index++) {
            encoder.encodeLongElement(getDescriptor(), index, values[index]);
        }
    }

    @Override
    public void readElement(CompositeDecoder decoder, int i, PrimitiveArrayBuilder o, boolean z) {
        decodeElement(decoder, i, (LongArrayBuilder) o, z);
    }

    public LongArrayBuilder wrapBuilder(long[] values) {
        values.getClass();
        // The builder starts from the given array's contents.
        return new LongArrayBuilder(values);
    }

    @Override
    public long[] empty() {
        // A fresh zero-length array is returned when there are no elements.
        return new long[0];
    }
}
