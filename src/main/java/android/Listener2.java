package android;

/**
 * Empty interface declaring no methods.
 */
public interface Listener2 {
}
