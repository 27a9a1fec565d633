package android;

/**
 * Abstract with nothing declared; it exists only as a supertype.
 */
public abstract class EmptyBaseTwo2 {
    // Empty base class
}
