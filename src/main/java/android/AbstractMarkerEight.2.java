package android;

/**
 * Empty abstract class with no fields, methods or constructors of its own.
 */
public abstract class AbstractMarkerEight {
}
