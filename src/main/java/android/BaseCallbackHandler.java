package android;

import kotlinx.coroutines.flow.Flow;

/**
 * Declares no members, so concrete subclasses must implement everything Flow requires.
 */
public abstract class BaseCallbackHandler implements Flow {
}
