package android;

import kotlin.jvm.functions.Function2;

import java.util.Iterator;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public abstract class SequenceFactory {
   /**
    * Each iterator() call builds a fresh iterator, so every traversal runs the block again from
    * the start.
    */
   public static ItemIterable asSequence(final Function2 block) {
      return new ItemIterable() {
         @Override
         public Iterator iterator() {
            return SequenceFactory.createIterator(block);
         }
      };
   }

   public static Iterator createIterator(Function2 block) {
      SequenceIteratorImpl iterator = new SequenceIteratorImpl();
      iterator.setNextStep(IntrinsicsKt.createCoroutineUnintercepted(block, iterator, iterator));
      return iterator;
   }
}
