/*
 * Abstract FlowCollector with no members; concrete subclasses must implement emit themselves.
 */
package android;

import kotlinx.coroutines.flow.FlowCollector;

public abstract class AbstractCallback3 implements FlowCollector {
}
