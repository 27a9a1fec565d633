package android;

/**
 * Empty abstract base; it declares no state or behaviour.
 */
public abstract class AbstractLoader5 {
}
