package android;

/**
 * Supertype of ExtendedBaseTag; it declares nothing.
 */
public abstract class ExtendedMarker2 {
}
