package android;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * Abstract FlowCollector with no members, so subclasses must implement its collecting method.
 */
public abstract class ParserBase2 implements FlowCollector {
}
