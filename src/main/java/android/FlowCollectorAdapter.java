/*
 * Adapts a FlowEmitter2 to FlowCollector: emit forwards to emitValue and returns the suspended
 * marker unchanged, otherwise Unit.
 */
package android;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

public final class FlowCollectorAdapter implements FlowCollector {
    public final FlowEmitter2 collector;

    public FlowCollectorAdapter(FlowEmitter2 flowEmitter2) {
        this.collector = flowEmitter2;
    }

    @Override
    public Object emit(Object obj, Continuation continuation) {
        Object result = this.collector.emitValue(obj, continuation);
        return result == CoroutineUtils.coroutineSuspended() ? result : Unit.INSTANCE;
    }
}
