package android;

import java.util.Iterator;

/**
 * Read-only iterator over an array. It walks from the current index up to array.length.
 */
public final class ArrayIterator implements Iterator, BaseContract {
   public int index;
   public final Object[] array;

   @Override
   public boolean hasNext() {
      return this.index < this.array.length;
   }

   @Override
   public Object next() {
      try {
         // Post-increment, so the index moves past the element that is returned.
         return this.array[this.index++];
      } catch (ArrayIndexOutOfBoundsException e) {
         // Steps the index back to array.length so that hasNext stays false after an overrun.
         this.index--;
         IterationErrors.report(e.getMessage());
         // If report returns, the overrun gives null rather than throwing.
         return null;
      }
   }

   @Override
   public void remove() {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   public ArrayIterator(Object[] array) {
      super();
      this.array = array;
   }
}
