package android;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlin.Unit;

/**
 * Delegates all work to a UnitSerializer2 that uses the serial name kotlin.Unit.
 */
public final class UnitSerializer implements KHandler {
   public final UnitSerializer2 descriptor = new UnitSerializer2("kotlin.Unit", Unit.INSTANCE);
   public static final UnitSerializer INSTANCE = new UnitSerializer();

   public void decodeValue(Decoder hg) {
      // Decoding only consumes input through the delegate. Its result is discarded.
      this.descriptor.deserialize(hg);
   }

   public void encodeValue(Encoder pz, Unit value) {
      this.descriptor.serialize(pz, value);
   }

   @Override
   public SerialDescriptor getDescriptor() {
      return this.descriptor.getDescriptor();
   }

   @Override
   public void serialize(Encoder encoder, Object value) {
      this.encodeValue(encoder, (Unit)value);
   }

   @Override
   public Object deserialize(Decoder decoder) {
      this.decodeValue(decoder);
      // Always returns the Unit singleton, whatever the delegate decoded.
      return Unit.INSTANCE;
   }
}
