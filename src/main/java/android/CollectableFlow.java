package android;

import kotlinx.coroutines.flow.FlowCollector;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

/**
 * Narrows Flow to a suspending collect that takes a collector and a continuation.
 */
public interface CollectableFlow extends Flow {
    @Override
    Object collect(FlowCollector collector, Continuation continuation);
}
