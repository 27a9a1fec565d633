package android;

/**
 * Abstract with an empty body; it contributes nothing to subclasses.
 */
public abstract class NoOpBase {
}
