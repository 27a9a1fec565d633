package android;

/**
 * Declares no members; subclasses inherit nothing beyond Object behaviour.
 */
public abstract class AbstractTask2 {
}
