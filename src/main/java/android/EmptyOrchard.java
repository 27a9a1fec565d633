package android;

/**
 * Abstract and empty; it has neither fields nor methods.
 */
public abstract class EmptyOrchard {
}
