package android;

/**
 * Abstract type with no members or behavior.
 */
public abstract class AbstractBaseMarker {
}
