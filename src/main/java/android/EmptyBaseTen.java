package android;

/**
 * Abstract with no members; it serves only as a parent type.
 */
public abstract class EmptyBaseTen {
    // Empty base class
}
