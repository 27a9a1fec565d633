package android;

/**
 * Declares nothing itself; concrete subclasses must supply every Disposable method.
 */
public abstract class BaseCallback implements Disposable {
}
