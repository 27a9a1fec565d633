package android;

/**
 * An empty abstract class with no state and no methods.
 */
public abstract class EmptyValley {
}
