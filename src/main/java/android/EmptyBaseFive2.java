package android;

/**
 * Abstract with no fields or methods; it is usable only as a parent.
 */
public abstract class EmptyBaseFive2 {
    // Empty base class
}
