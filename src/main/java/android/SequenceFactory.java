package android;

import kotlin.sequences.SequencesKt;

import kotlin.jvm.functions.Function2;

import java.util.Iterator;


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
      // The public builder starts the block lazily on the first hasNext/next.
      return SequencesKt.iterator(block);
   }
}
