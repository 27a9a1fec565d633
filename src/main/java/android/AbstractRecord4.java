package android;

/**
 * Empty abstract class with no state or behaviour.
 */
public abstract class AbstractRecord4 {
}
