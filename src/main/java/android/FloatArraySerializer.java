/*
 * Serializes float arrays element by element for kotlinx.serialization on top of
 * PrimitiveArraySerializer, which handles the array framing and calls back into these hooks.
 * Writing passes each of the first i floats to encodeFloatElement with its index. Reading appends
 * each decoded float to a FloatArrayBuilder, which the base class turns back into an array.
 */
package android;

import kotlin.jvm.internal.FloatCompanionObject;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.FloatArrayBuilder;
import kotlinx.serialization.internal.PrimitiveArrayBuilder;
import kotlinx.serialization.internal.PrimitiveArraySerializer;

public final class FloatArraySerializer extends PrimitiveArraySerializer implements KSerializer {
    public static final FloatArraySerializer INSTANCE = new FloatArraySerializer();

    public FloatArraySerializer() {
        super(BuiltinSerializersKt.serializer(FloatCompanionObject.INSTANCE));
    }

    @Override
    public float[] empty() {
        return new float[0];
    }

    @Override
    public int collectionSize(Object obj) {
        return sizeOfArray((float[]) obj);
    }

    public FloatArrayBuilder wrapFloats(float[] fArr) {
        // getClass() serves only to throw NullPointerException on a null array before it is
        // wrapped.
        fArr.getClass();
        return new FloatArrayBuilder(fArr);
    }

    @Override
    public Object toBuilder(Object obj) {
        return wrapFloats((float[]) obj);
    }

    public int sizeOfArray(float[] fArr) {
        fArr.getClass();
        return fArr.length;
    }

    /**
     * i is the count of elements to write, so floats at index i and beyond are skipped; an i
     * larger than the array length throws.
     */
    public void writeValues(CompositeEncoder encoder, float[] fArr, int i) {
        encoder.getClass();
        fArr.getClass();
        for (int i2 = 0; i2 < i; i2++) {
            encoder.encodeFloatElement(getDescriptor(), i2, fArr[i2]);
        }
    }

    /**
     * The boolean flag is not read; i is the element index passed to the decoder.
     */
    public void decodeElement(CompositeDecoder decoder, int i, FloatArrayBuilder floatArrayBuilder, boolean z) {
        decoder.getClass();
        floatArrayBuilder.getClass();
        floatArrayBuilder.append$kotlinx_serialization_core(decoder.decodeFloatElement(getDescriptor(), i));
    }

    @Override
    public void writeContent(CompositeEncoder encoder, Object obj, int i) {
        writeValues(encoder, (float[]) obj, i);
    }

    @Override
    public void readElement(CompositeDecoder decoder, int i, PrimitiveArrayBuilder obj, boolean z) {
        decodeElement(decoder, i, (FloatArrayBuilder) obj, z);
    }
}
