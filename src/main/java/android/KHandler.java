/*
 * Joins Serializer and KSerializer into one type exposing a SerialDescriptor.
 */
package android;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;

public interface KHandler extends Serializer, KSerializer {
	@Override
	SerialDescriptor getDescriptor();
}
