package android;

/**
 * No fields and no methods; it cannot be instantiated directly.
 */
public abstract class EmptyTimber {
}
