package android;

/**
 * Declares no members; subclasses must still implement Disposable.
 */
public abstract class RequestBase2 implements Disposable {
}
