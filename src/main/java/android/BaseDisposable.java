package android;

import kotlinx.coroutines.flow.Flow;

/**
 * Declares no members and only ties subclasses to Flow.
 */
public abstract class BaseDisposable implements Flow {
}
