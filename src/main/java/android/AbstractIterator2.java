package android;

/**
 * Empty abstract base with no state or methods.
 */
public abstract class AbstractIterator2 {
}
