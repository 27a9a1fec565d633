/*
 * Serializes double arrays through kotlinx.serialization by supplying double-specific steps to
 * PrimitiveArraySerializer, which is built on the Double element serializer. Encoding writes the
 * first i elements one by one; decoding appends each decoded element to a DoubleArrayBuilder made
 * from an array by toBuilder. INSTANCE is a shared instance for callers.
 */
package android;

import kotlin.jvm.internal.DoubleCompanionObject;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.DoubleArrayBuilder;
import kotlinx.serialization.internal.PrimitiveArrayBuilder;
import kotlinx.serialization.internal.PrimitiveArraySerializer;

public final class DoubleArraySerializer extends PrimitiveArraySerializer implements KSerializer {
    public static final DoubleArraySerializer INSTANCE = new DoubleArraySerializer();

    public DoubleArraySerializer() {
        super(BuiltinSerializersKt.serializer(DoubleCompanionObject.INSTANCE));
    }

    @Override
    public Object toBuilder(Object obj) {
        // Bridge from the generic signature; any argument that is not a double[] fails with
        // ClassCastException.
        return toBuilder((double[]) obj);
    }

    /**
     * The element at index i is decoded against this serializer's descriptor and appended; the
     * boolean argument is not used.
     */
    public void readDoubleElement(CompositeDecoder decoder, int i, DoubleArrayBuilder builder, boolean z) {
        builder.append$kotlinx_serialization_core(decoder.decodeDoubleElement(getDescriptor(), i));
    }

    @Override
    public int collectionSize(Object obj) {
        return sizeOf((double[]) obj);
    }

    @Override
    public void writeContent(CompositeEncoder encoder, Object obj, int i) {
        writeValues(encoder, (double[]) obj, i);
    }

    @Override
    public double[] empty() {
        // Each call allocates a fresh zero-length array.
        return new double[0];
    }

    public int sizeOf(double[] dArr) {
        return dArr.length;
    }

    public void writeValues(CompositeEncoder encoder, double[] dArr, int i) {
        // Only indices 0 to i-1 are written, so extra elements past i are skipped; an i above the
        // array length throws ArrayIndexOutOfBoundsException.
        for (int i2 = 0; i2 < i; i2++) {
            encoder.encodeDoubleElement(getDescriptor(), i2, dArr[i2]);
        }
    }

    @Override
    public void readElement(CompositeDecoder decoder, int i, PrimitiveArrayBuilder obj, boolean z) {
        readDoubleElement(decoder, i, (DoubleArrayBuilder) obj, z);
    }

    public DoubleArrayBuilder toBuilder(double[] dArr) {
        return new DoubleArrayBuilder(dArr);
    }
}
