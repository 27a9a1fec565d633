package android;

public interface GenericSerializer extends KHandler {

    abstract class DefaultImpls {
        /**
         * Default with no child serializers: always returns SerializerArrays.EMPTY.
         */
        public static KHandler[] childSerializers2(GenericSerializer genericSerializer) {
            return SerializerArrays.EMPTY;
        }
    }

    KHandler[] childSerializers();

    KHandler[] typeParametersSerializers();
}
