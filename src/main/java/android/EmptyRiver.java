package android;

/**
 * Declares nothing; an abstract type with an empty body.
 */
public abstract class EmptyRiver {
}
