/*
 * Joins KHandler and GeneratedSerializer; implementers list child serializers, while DefaultImpls
 * supplies a typeParametersSerializers that returns the shared SerializerArrays.EMPTY.
 */
package android;

import kotlinx.serialization.internal.GeneratedSerializer;

public interface GenericSerializer extends KHandler, GeneratedSerializer {

    abstract class DefaultImpls {
        public static KHandler[] typeParametersSerializers(GenericSerializer genericSerializer) {
            return SerializerArrays.EMPTY;
        }
    }

    KHandler[] childSerializers();

    KHandler[] typeParametersSerializers();
}
