package android;

public interface GenericSerializer extends Descriptive {

    abstract class DefaultImpls {
        /**
         * Default with no child serializers: always returns SerializerArrays.EMPTY.
         */
        public static Descriptive[] childSerializers2(GenericSerializer genericSerializer) {
            return SerializerArrays.EMPTY;
        }
    }

    Descriptive[] childSerializers();

    Descriptive[] typeParametersSerializers();
}
