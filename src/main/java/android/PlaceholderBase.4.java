package android;

/**
 * Empty abstract class; it cannot be instantiated on its own.
 */
public abstract class PlaceholderBase {
}
