package android;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.InlineClassDescriptor;

public abstract class InlineSerializers {
    public static final SerialDescriptor createSerialDescriptor(String str, final KHandler descriptive) {
        // A null name or child throws NullPointerException here, before any descriptor is built.
        str.getClass();
        descriptive.getClass();
        // The wrapping serializer only exposes its child; every other operation is unsupported
        return new InlineClassDescriptor(str, new GenericSerializer() {
            @Override
            public KHandler[] childSerializers() {
                return new KHandler[]{descriptive};
            }

            @Override
            public Object deserialize(Decoder decoder2) {
                decoder2.getClass();
                // The decoder is null-checked first, so a null argument fails differently from the
                // unsupported call.
                throw new IllegalStateException("unsupported");
            }

            @Override
            public SerialDescriptor getDescriptor() {
                throw new IllegalStateException("unsupported");
            }

            @Override
            public void serialize(Encoder encoder2, Object obj) {
                encoder2.getClass();
                throw new IllegalStateException("unsupported");
            }

            @Override
            public KHandler[] typeParametersSerializers() {
                // Type parameter serializers come from the interface's default implementation.
                return GenericSerializer.DefaultImpls.typeParametersSerializers(this);
            }
        });
    }
}
