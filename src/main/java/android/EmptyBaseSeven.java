package android;

/**
 * Abstract, memberless; usable only as a supertype.
 */
public abstract class EmptyBaseSeven {
    // Empty base class
}
