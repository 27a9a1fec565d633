package android;

/**
 * Abstract and memberless, so it can only be extended.
 */
public abstract class EmptyBaseOne2 {
    // Empty base class
}
