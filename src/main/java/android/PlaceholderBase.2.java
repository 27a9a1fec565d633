package android;

/**
 * Empty abstract base. Extending it adds no fields or behavior.
 */
public abstract class PlaceholderBase {
}
