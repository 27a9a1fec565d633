package android;

/**
 * Abstract with no members; it can only serve as a supertype.
 */
public abstract class PlaceholderBase3 {
    // Empty base class
}
