package android;

import kotlin.jvm.internal.IntCompanionObject;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.IntArrayBuilder;
import kotlinx.serialization.internal.PrimitiveArrayBuilder;
import kotlinx.serialization.internal.PrimitiveArraySerializer;

/**
 * Serializer for int arrays; share INSTANCE rather than constructing new ones.
 */
public final class IntArraySerializer extends PrimitiveArraySerializer implements KSerializer {
    public static final IntArraySerializer INSTANCE = new IntArraySerializer();

    public IntArraySerializer() {
        super(BuiltinSerializersKt.serializer(IntCompanionObject.INSTANCE));
    }
    @Override
    public int[] empty() {
        // Returns a fresh zero-length array on each call.
        return new int[0];
    }
    @Override
    public int collectionSize(Object array) {
        return size((int[]) array);
    }
    @Override
    public Object toBuilder(Object array) {
        return createBuilder((int[]) array);
    }

    @Override
    public void writeContent(CompositeEncoder encoder, Object array, int i) {
        writeIntElements(encoder, (int[]) array, i);
    }
    @Override
    public void readElement(CompositeDecoder decoder, int i, PrimitiveArrayBuilder builder, boolean z) {
        readIntElement(decoder, i, (IntArrayBuilder) builder, z);
    }

    public void readIntElement(CompositeDecoder decoder, int i, IntArrayBuilder intArrayBuilder, boolean z) {
        // Appends the decoded value in call order; i only selects the element in the descriptor.
        intArrayBuilder.append$kotlinx_serialization_core(decoder.decodeIntElement(getDescriptor(), i));
    }


    public int size(int[] iArr) {
        return iArr.length;
    }

    public void writeIntElements(CompositeEncoder encoder, int[] iArr, int i) {
        // Writes only the first i elements. An i above the array length throws
        // ArrayIndexOutOfBoundsException.
        for (int i2 = 0; i2 < i; i2++) {
            encoder.encodeIntElement(getDescriptor(), i2, iArr[i2]);
        }
    }


    public IntArrayBuilder createBuilder(int[] iArr) {
        return new IntArrayBuilder(iArr);
    }
}
