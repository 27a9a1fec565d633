package android;

/**
 * Has no members at all; it can only be subclassed.
 */
public abstract class EmptyCompass {
}
