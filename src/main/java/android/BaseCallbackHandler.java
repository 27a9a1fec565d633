package android;

/**
 * Declares no members, so concrete subclasses must implement everything Disposable requires.
 */
public abstract class BaseCallbackHandler implements Disposable {
}
