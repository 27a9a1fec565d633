package android;

/**
 * Abstract subclass of ExtendedMarker2 that adds no members.
 */
public abstract class ExtendedBaseTag extends ExtendedMarker2{
}
