package android;

/**
 * No state or behaviour; it can only be subclassed.
 */
public abstract class EmptyJungle {
}
