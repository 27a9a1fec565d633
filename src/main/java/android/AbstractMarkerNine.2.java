package android;

/**
 * Carries no state or behaviour and cannot be instantiated itself.
 */
public abstract class AbstractMarkerNine {
}
