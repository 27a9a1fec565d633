package android;

/**
 * Abstract and without members; it cannot be instantiated and adds nothing to subclasses.
 */
public abstract class PlaceholderBase {
}
