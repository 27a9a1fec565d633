package android;

import kotlinx.coroutines.flow.Flow;

/**
 * Abstract and without members; it adds only a Flow type.
 */
public abstract class AbstractCollector implements Flow {
}
