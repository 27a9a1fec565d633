package android;

/**
 * Abstract and without members; it adds only a Disposable type.
 */
public abstract class AbstractCollector implements Disposable {
}
