package android;

import kotlinx.coroutines.flow.Flow;

/**
 * Abstract base that implements Flow and declares nothing more.
 */
public abstract class AbstractDisposableAlt implements Flow {
}
