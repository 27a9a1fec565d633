package android;

/**
 * Abstract and adds nothing to Marker; subclasses supply every member.
 */
public abstract class MarkerBase implements Marker {
}
