/*
 * Declares no members, so concrete subclasses must supply FlowCollector's emit themselves.
 */
package android;

import kotlinx.coroutines.flow.FlowCollector;

public abstract class BaseListener implements FlowCollector {
}
