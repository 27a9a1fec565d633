package android;

/**
 * Adds nothing to DataFlow; subclasses supply the whole implementation.
 */
public abstract class BaseFlow implements DataFlow {}
