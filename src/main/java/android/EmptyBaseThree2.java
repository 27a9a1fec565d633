package android;

/**
 * Abstract type without members; it cannot be instantiated.
 */
public abstract class EmptyBaseThree2 {
    // Empty base class
}
