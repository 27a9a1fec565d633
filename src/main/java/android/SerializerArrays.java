package android;

/**
 * The shared empty serializer array that GenericSerializer's defaults hand out (kotlinx's
 * EMPTY_SERIALIZER_ARRAY, typed for KHandler).
 */
public abstract class SerializerArrays {
    public static final KHandler[] EMPTY = new KHandler[0];
}
