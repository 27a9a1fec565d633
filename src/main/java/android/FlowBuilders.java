/*
 * Static helpers that each return a FlowSource. flowOf emits one fixed value to the collector.
 * asFlow wraps a suspend block in SafeFlow. callbackFlow wraps a suspend block in a
 * CallbackFlowBuilder.
 */
package android;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlinx.coroutines.flow.CallbackFlowBuilder;

public abstract class FlowBuilders {
    public static final FlowSource flowOf(final Object value) {
        return new FlowSource() {
            @Override
            public Object collect(FlowCollector flowCollector, Continuation resumeCallback) {
                Object emit = flowCollector.emit(value, resumeCallback);
                // When emit suspends, the suspension marker is returned so the caller resumes
                // later through the continuation; otherwise collection has finished and Unit is
                // returned.
                if (emit == CoroutineUtils.coroutineSuspended()) {
                    return emit;
                }
                return Unit.INSTANCE;
            }
        };
    }

    public static final FlowSource asFlow(Function2 suspendBlock) {
        return new SafeFlow(suspendBlock);
    }

    public static final FlowSource callbackFlow(Function2 suspendBlock) {
        return new CallbackFlowBuilder(suspendBlock, null, 0, null, 14, null);
    }
}
