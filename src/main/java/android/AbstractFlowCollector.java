package android;

/**
 * Declares nothing beyond implementing FlowCollector, so it adds no behaviour of its own.
 */
public abstract class AbstractFlowCollector implements FlowCollector {
}
