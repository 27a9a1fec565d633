package android;

import kotlinx.coroutines.flow.Flow;

/**
 * Declares no members; concrete subclasses must implement Flow.
 */
public abstract class AbstractConfigBase implements Flow {
}
