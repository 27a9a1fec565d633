package android;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * Declares nothing beyond implementing FlowCollector, so it adds no behaviour of its own.
 */
public abstract class AbstractFlowCollector implements FlowCollector {
}
