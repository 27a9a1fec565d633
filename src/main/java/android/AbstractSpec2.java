package android;

/**
 * Empty abstract base with no fields or methods.
 */
public abstract class AbstractSpec2 {
}
