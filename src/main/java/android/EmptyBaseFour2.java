package android;

/**
 * Memberless abstract supertype; subclasses inherit nothing from it.
 */
public abstract class EmptyBaseFour2 {
    // Empty base class
}
