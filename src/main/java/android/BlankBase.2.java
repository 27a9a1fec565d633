package android;

/**
 * Abstract and empty; it adds no state and no behaviour.
 */
public abstract class BlankBase {
}
