package android;

import kotlinx.coroutines.flow.Flow;

/**
 * Abstract class that implements Flow and declares nothing itself.
 */
public abstract class BaseTypeJ implements Flow {
}
