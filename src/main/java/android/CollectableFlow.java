package android;

/**
 * Narrows Disposable to a suspending collect that takes a collector and a continuation.
 */
public interface CollectableFlow extends Disposable {
    @Override
    Object collect(FlowCollector collector, ResumeCallback continuation);
}
