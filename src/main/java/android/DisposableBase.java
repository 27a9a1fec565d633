package android;

import kotlinx.coroutines.flow.Flow;

/**
 * Adds nothing to Flow and cannot be instantiated directly.
 */
public abstract class DisposableBase implements Flow {
}
