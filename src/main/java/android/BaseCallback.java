package android;

import kotlinx.coroutines.flow.Flow;

/**
 * Declares nothing itself; concrete subclasses must supply every Flow method.
 */
public abstract class BaseCallback implements Flow {
}
