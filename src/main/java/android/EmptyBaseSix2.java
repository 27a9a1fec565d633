package android;

/**
 * Abstract placeholder type with no members to inherit.
 */
public abstract class EmptyBaseSix2 {
    // Empty base class
}
