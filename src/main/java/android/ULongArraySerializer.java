/*
 * Serializes unsigned long arrays as sequences of inline long elements, with the ULong serializer
 * for the element descriptor. Encoding unwraps the ULongArray and writes its elements in order.
 * Decoding appends each decoded long, wrapped as a ULong, to a ULongArrayBuilder. INSTANCE is one
 * shared serializer.
 */
package android;

public final class ULongArraySerializer extends PrimitiveArraySerializer implements KHandler {
   public static final ULongArraySerializer INSTANCE = new ULongArraySerializer();

   public ULongArraySerializer() {
      super(BuiltinSerializersKt.serializer(ULong.Companion));
   }

   @Override
   public Object toBuilder(Object array) {
      return this.toBuilder(((ULongArray) array).unboxImpl());
   }

   public ULongArrayBuilder toBuilder(long[] array) {
      return new ULongArrayBuilder(array, null);
   }

   @Override
   public int collectionSize(Object array) {
      return this.collectionSize(((ULongArray) array).unboxImpl());
   }

   public int collectionSize(long[] array) {
      return ULongArray.getSizeImpl(array);
   }

   public long[] allocateEmpty() {
      return ULongArray.constructorImpl(0);
   }

   /**
    * checkIndex is ignored. index only selects the inline element to decode, and the value is
    * appended at the builder's end.
    */
   public void readElement(Decoder decoder, int index, ULongArrayBuilder builder, boolean checkIndex) {
      builder.append(ULong.constructorImpl(decoder.decodeInlineElement(this.getDescriptor(), index).decodeLong()));
   }

   @Override
   public Object allocateEmptyBuilder() {
      return ULongArray.boxImpl(this.allocateEmpty());
   }

   /**
    * Writes only the first index elements, so index acts as the element count.
    */
   public void writeContent(Encoder encoder, long[] content, int index) {
      for(int i = 0; i < index; ++i) {
         encoder.encodeInlineElement(this.getDescriptor(), i).encodeLong(ULongArray.getImpl(content, i));
      }

   }

   @Override
   public void serialize2(Encoder encoder, Object o, int i) {
      this.writeContent(encoder, ((ULongArray) o).unboxImpl(), i);
   }

   @Override
   public void readElement(Decoder decoder, int i, Object o, boolean b) {
      this.readElement(decoder, i, (ULongArrayBuilder) o, b);
   }
}
