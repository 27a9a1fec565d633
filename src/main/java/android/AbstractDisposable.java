package android;

import kotlinx.coroutines.flow.Flow;

/**
 * Abstract base that implements Flow and adds no members.
 */
public abstract class AbstractDisposable implements Flow {
}
