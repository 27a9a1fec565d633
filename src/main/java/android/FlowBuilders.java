package android;

import kotlin.Unit;

import kotlinx.coroutines.flow.CallbackFlowBuilder;

public abstract class FlowBuilders {
    /**
     * Every collection emits exactly this one value and then completes.
     */
    public static final FlowSource flowOf(final Object value) {
        return new FlowSource() {
            @Override
            public Object collect(FlowCollector flowCollector, ResumeCallback resumeCallback) {
                Object emit = flowCollector.emit(value, resumeCallback);
                // Returns the suspension marker so the caller resumes later; otherwise it
                // completes with Unit.
                if (emit == CoroutineUtils.coroutineSuspended()) {
                    return emit;
                }
                return Unit.INSTANCE;
            }
        };
    }

    public static final FlowSource asFlow(SuspendBlock suspendBlock) {
        return new SafeFlow(suspendBlock);
    }

    public static final FlowSource callbackFlow(SuspendBlock suspendBlock) {
        return new CallbackFlowBuilder(suspendBlock, null, 0, null, 14, null);
    }
}
