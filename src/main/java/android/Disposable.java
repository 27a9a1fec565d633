package android;

/**
 * The flow contract of the repackaged coroutine code: collect hands every value of the flow to the
 * collector. Written from its callers (CollectableFlow narrows it, StateFlows returns flows as it).
 */
public interface Disposable {
    Object collect(FlowCollector collector, ResumeCallback continuation);
}
