package android;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * Empty abstract base; subclasses must supply the FlowCollector methods.
 */
public abstract class AbstractTimer2 implements FlowCollector {
}
