package android;

/**
 * Declares no members; subclasses inherit only the type.
 */
public abstract class AbstractRegistry3 {
}
