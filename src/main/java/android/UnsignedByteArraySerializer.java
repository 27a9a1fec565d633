/*
 * Serializes unsigned byte arrays as a sequence of inline byte elements under the base array
 * serializer's protocol. Writing unboxes the array to its byte[] and encodes each of the first
 * size bytes at its index. Reading decodes one inline byte per index, wraps it as an unsigned byte
 * and appends it to an UnsignedByteArrayBuilder. collectionSize and emptyValue report the length
 * and a zero-length array, and INSTANCE is a shared instance.
 */
package android;

public final class UnsignedByteArraySerializer extends BaseArraySerializer implements ValueSerializer {
   public static final UnsignedByteArraySerializer INSTANCE = new UnsignedByteArraySerializer();

   public UnsignedByteArraySerializer() {
      super(BuiltinSerializers.elementSerializer(UnsignedByte.COMPANION));
   }

   @Override
   public Object toBuilder(Object value) {
      return newBuilder(((UnsignedByteArray) value).unbox());
   }

   /**
    * checkIndex is unused; elements are appended in arrival order, and index only picks the
    * descriptor slot to decode from.
    */
   public void readByteElement(ElementDecoder decoder, int index, UnsignedByteArrayBuilder builder, boolean checkIndex) {
      builder.append(UnsignedByte.wrap(decoder.decodeInlineElement(getDescriptor(), index).decodeByte()));
   }

   @Override
   public int collectionSize(Object value) {
      return byteArraySize(((UnsignedByteArray) value).unbox());
   }

   @Override
   public Object emptyValue() {
      return UnsignedByteArray.box(emptyBytes());
   }

   @Override
   public void writeContent(ElementEncoder encoder, Object value, int size) {
      writeBytes(encoder, ((UnsignedByteArray) value).unbox(), size);
   }

   public int byteArraySize(byte[] content) {
      return UnsignedByteArray.size(content);
   }

   public void writeBytes(ElementEncoder encoder, byte[] content, int size) {
      for (int i = 0; i < size; i++) {
         encoder.encodeInlineElement(getDescriptor(), i).encodeByte(UnsignedByteArray.get(content, i));
      }
   }

   @Override
   public void readElement(ElementDecoder decoder, int index, Object builder, boolean checkIndex) {
      readByteElement(decoder, index, (UnsignedByteArrayBuilder) builder, checkIndex);
   }

   public UnsignedByteArrayBuilder newBuilder(byte[] content) {
      return new UnsignedByteArrayBuilder(content, null);
   }

   public byte[] emptyBytes() {
      return UnsignedByteArray.create(0);
   }
}
