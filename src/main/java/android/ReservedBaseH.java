package android;

import kotlinx.coroutines.flow.Flow;

/**
 * Adds no members beyond Flow; concrete subclasses supply any methods it requires.
 */
public abstract class ReservedBaseH implements Flow {

}
