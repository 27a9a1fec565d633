package android;

/**
 * Declares no state or behaviour of its own.
 */
public abstract class AbstractFilter4 {
}
