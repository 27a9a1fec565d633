package android;

/**
 * Declares no members and only ties subclasses to Disposable.
 */
public abstract class BaseDisposable implements Disposable {
}
