package android;

/**
 * An empty abstract type with no state and no methods.
 */
public abstract class EmptyHarbor {
}
