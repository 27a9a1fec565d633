package android;

/**
 * Abstract supertype that declares nothing.
 */
public abstract class EmptyBaseNine {
    // Empty base class
}
