package android;

/**
 * Declares no fields or methods and is never instantiated.
 */
public abstract class EmptyDune {
}
