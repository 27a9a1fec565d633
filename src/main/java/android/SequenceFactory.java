package android;

import java.util.Iterator;

import kotlin.coroutines.intrinsics.IntrinsicsKt__IntrinsicsJvmKt;

public abstract class SequenceFactory {
   /**
    * Each iterator() call builds a fresh iterator, so every traversal runs the block again from
    * the start.
    */
   public static ItemIterable asSequence(final SuspendBlock block) {
      return new ItemIterable() {
         @Override
         public Iterator iterator() {
            return SequenceFactory.createIterator(block);
         }
      };
   }

   public static Iterator createIterator(SuspendBlock block) {
      SequenceIteratorImpl iterator = new SequenceIteratorImpl();
      iterator.setNextStep(IntrinsicsKt__IntrinsicsJvmKt.qx(block, iterator, iterator));
      return iterator;
   }
}
