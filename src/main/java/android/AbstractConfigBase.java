package android;

/**
 * Declares no members; concrete subclasses must implement Disposable.
 */
public abstract class AbstractConfigBase implements Disposable {
}
