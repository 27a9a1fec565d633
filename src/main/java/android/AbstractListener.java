package android;

import kotlinx.coroutines.flow.StateFlow;

/**
 * This declares no members, so concrete subclasses must implement every StateFlow method.
 */
public abstract class AbstractListener implements StateFlow {
}
