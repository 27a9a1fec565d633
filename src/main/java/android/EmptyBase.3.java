package android;

/**
 * Empty abstract base class with no state, constructor logic or methods.
 */
public abstract class EmptyBase {
}
