package android;

import kotlin.Unit;

/**
 * Delegates all work to a UnitSerializer2 that uses the serial name kotlin.Unit.
 */
public final class UnitSerializer implements KHandler {
   public final UnitSerializer2 descriptor = new UnitSerializer2("kotlin.Unit", Unit.INSTANCE);
   public static final UnitSerializer INSTANCE = new UnitSerializer();

   public void decodeValue(Decoder2 hg) {
      // Decoding only consumes input through the delegate. Its result is discarded.
      this.descriptor.deserialize(hg);
   }

   public void encodeValue(Encoder2 pz, Unit value) {
      this.descriptor.serialize(pz, value);
   }

   @Override
   public SerialDescriptor getDescriptor() {
      return this.descriptor.getDescriptor();
   }

   @Override
   public void serialize(Encoder2 encoder, Object value) {
      this.encodeValue(encoder, (Unit)value);
   }

   @Override
   public Object deserialize(Decoder2 decoder) {
      this.decodeValue(decoder);
      // Always returns the Unit singleton, whatever the delegate decoded.
      return Unit.INSTANCE;
   }
}
