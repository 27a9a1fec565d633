package android;

/**
 * Adds nothing to Disposable and cannot be instantiated directly.
 */
public abstract class DisposableBase implements Disposable {
}
