/*
 * Runs a stored two-argument block as the producer of a kotlinx ChannelFlow. collectTo passes the
 * producer scope and continuation to collectBlock, which invokes the block with them. If the block
 * returns the coroutine-suspended marker, that marker is passed back so the caller stays
 * suspended; any other result is replaced by Unit.
 */
package android;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.channels.ProducerScope;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.internal.ChannelFlow;

public abstract class BlockChannelFlow extends ChannelFlow {
   public final Function2 block;

   public BlockChannelFlow(Function2 block, CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
      // Context, capacity and overflow policy go to ChannelFlow, which handles the channel
      // buffering, so this class only keeps the block.
      super(context, capacity, onBufferOverflow);
      this.block = block;
   }

   public static Object collectBlock(BlockChannelFlow ch, ProducerScope cont, Continuation it) {
      Object result = ch.block.invoke(cont, it);
      return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
   }

   @Override
   public Object collectTo(ProducerScope cont, Continuation it) {
      return collectBlock(this, cont, it);
   }

   @Override
   public String toString() {
      return "block[" + this.block + "] -> " + super.toString();
   }
}
