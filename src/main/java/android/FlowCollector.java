package android;

/**
 * Receives the values of a flow one at a time (NoopCollector, FlowCollectorAdapter implement it).
 */
public interface FlowCollector {
    Object emit(Object value, ResumeCallback completion);
}
