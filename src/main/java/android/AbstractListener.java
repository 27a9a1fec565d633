package android;

/**
 * This declares no members, so concrete subclasses must implement every SourceFlow method.
 */
public abstract class AbstractListener implements SourceFlow {
}
