package android;

import java.util.Arrays;

/**
 * Growable short buffer. size counts the filled slots, and data.length is the room available.
 */
public final class ShortArrayBuilder extends GrowableBuffer {
   public short[] data;
   public int size;

   @Override
   public int getCapacity() {
      // Returns the element count, not data.length.
      return this.size;
   }

   @Override
   public void setCapacity(int requiredCapacity) {
      if (this.data.length < requiredCapacity) {
         // Grows to the larger of the required size and double the current length. A length of 4
         // becomes 8 when 5 are needed, or 20 when 20 are needed.
         int newSize = RangeCoercions.atLeastInt(requiredCapacity, this.data.length * 2);
         this.data = Arrays.copyOf(this.data, newSize);
      }

   }

   public final void append(short value) {
      // Makes room for one more element before writing.
      GrowableBuffer.ensureCapacity$default(this, 0, 1, (Object)null);
      short[] data = this.data;
      int position = this.getCapacity();
      this.size = position + 1;
      data[position] = value;
   }

   @Override
   public short[] getStorage() {
      // Returns a copy trimmed to size, so later appends do not change it.
      return Arrays.copyOf(this.data, this.getCapacity());
   }

   public ShortArrayBuilder(short[] bufferWithData) {
      super();
      this.data = bufferWithData;
      // The elements of the input count as already appended.
      this.size = bufferWithData.length;
      // Guarantees room for at least 10 elements. An input array of length 10 or more is kept as
      // the storage itself.
      this.setCapacity(10);
   }
}
