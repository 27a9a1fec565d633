package android;

/**
 * Both serializer and deserializer; getDescriptor is declared once for both parents.
 */
public interface KHandler extends Serializer, DescribedDeserializer {
	@Override
	SerialDescriptor getDescriptor();
}
