package android;

/**
 * Abstract base that implements Disposable and declares nothing more.
 */
public abstract class AbstractDisposableAlt implements Disposable {
}
