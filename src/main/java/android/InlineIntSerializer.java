package android;

public final class InlineIntSerializer implements KHandler {
   /**
    * The descriptor is built once, and the shared INSTANCE hands it to both encoding and decoding.
    */
   public static final SerialDescriptor descriptor = InlineSerializers.create("android.f37", StandardSerializers.serializerOf(IntArrayDescriptors.INSTANCE));
   public static final InlineIntSerializer INSTANCE = new InlineIntSerializer();

   public int decodeValue(Decoder2 hg) {
      // The value is read as a plain int through the inline descriptor and then passed through
      // UnsignedInt.create.
      return UnsignedInt.create(hg.decodeInline(this.getDescriptor()).decodeInt());
   }

   public void encodeValue(Encoder2 pz, int value) {
      pz.encodeInline(this.getDescriptor()).encodeInt(value);
   }

   @Override
   public SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public void serialize(Encoder2 encoder, Object value) {
      // The value must be an UnsignedInt, because any other type throws ClassCastException here.
      this.encodeValue(encoder, ((UnsignedInt)value).unbox());
   }

   @Override
   public Object deserialize(Decoder2 decoder) {
      return UnsignedInt.box(this.decodeValue(decoder));
   }
}
