package android;

/**
 * Empty abstract class with no state and no behaviour.
 */
public abstract class AbstractKey {
}
