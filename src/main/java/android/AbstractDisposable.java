package android;

/**
 * Abstract base that implements Disposable and adds no members.
 */
public abstract class AbstractDisposable implements Disposable {
}
