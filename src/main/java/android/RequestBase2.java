package android;

import kotlinx.coroutines.flow.Flow;

/**
 * Declares no members; subclasses must still implement Flow.
 */
public abstract class RequestBase2 implements Flow {
}
