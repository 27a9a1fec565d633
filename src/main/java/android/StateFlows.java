/*
 * Supplies coroutine helpers for state flows: two named Symbol markers, a buffering operator that
 * returns the flow unchanged when wrapping would not alter it, a MutableStateFlow factory and a
 * compare-and-set update loop.
 */
package android;

import kotlinx.coroutines.flow.StateFlow;

import kotlinx.coroutines.flow.Flow;

import kotlinx.coroutines.internal.Symbol;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.internal.ChannelFlowOperatorImpl;

public abstract class StateFlows {
   public static final Symbol NONE_MARKER = new Symbol("NONE");
   public static final Symbol PENDING_MARKER = new Symbol("PENDING");

   public static final Symbol getNoneMarker() {
      return NONE_MARKER;
   }

   public static final Symbol getPendingMarker() {
      return PENDING_MARKER;
   }

   public static final Flow buffered(StateFlow $this$buffered, CoroutineContext context, int value, BufferOverflow versionKey) {
      // A capacity of 0, 1 or -2 together with DROP_OLDEST returns the StateFlow itself, because a
      // state flow already keeps only its latest value. Any other capacity or overflow policy
      // wraps it in a ChannelFlowOperatorImpl. For example, capacity 1 with DROP_OLDEST returns
      // the input, while capacity 2 or -1 wraps it.
      return (value < 0 || value >= 2) && value != -2 || versionKey != BufferOverflow.DROP_OLDEST ? new ChannelFlowOperatorImpl($this$buffered, context, value, versionKey) : $this$buffered;
   }

   public static final MutableStateFlow createStateFlow(Object key) {
      // The public factory stores a null initial value under its own NULL marker, so the state
      // never holds null itself.
      return StateFlowKt.MutableStateFlow(key);
   }

   public static final <T> void update(MutableStateValue updateState, BooleanCallback function) {
      Object prevValue;
      Object nextValue;
      // Retries until no other writer has changed the value between getValue and compareAndSet, so
      // function may run more than once in a single call.
      do {
         prevValue = updateState.getValue();
         nextValue = function.invoke(prevValue);
      } while (!updateState.compareAndSet(prevValue, nextValue));

   }
}
