/*
 * Keeps an integer counter as a shared flow that replays its latest value, seeded by the
 * constructor; addToValue emits last value plus delta under the flow's lock, so concurrent updates
 * are serialized.
 */
package android;

import kotlinx.coroutines.flow.StateFlow;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.SharedFlowImpl;

public final class CounterSharedFlow extends SharedFlowImpl implements StateFlow { public CounterSharedFlow(int initialValue) { super(1, Integer.MAX_VALUE, BufferOverflow.DROP_OLDEST); tryEmit(Integer.valueOf(initialValue)); } public final boolean addToValue(int delta) { synchronized (this) { return tryEmit(Integer.valueOf(((Number) getLastReplayedLocked()).intValue() + delta)); } } @Override public Integer getValue() { synchronized (this) { return Integer.valueOf(((Number) getLastReplayedLocked()).intValue()); } } }
