package android;

/**
 * Pairs a descriptor with a write method; reading is not part of this contract.
 */
public interface Serializer {
    SerialDescriptor getDescriptor();

    void serialize(Encoder2 encoder, Object obj);
}
