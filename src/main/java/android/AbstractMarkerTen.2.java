package android;

/**
 * Abstract and memberless; it contributes only a type to any subclass.
 */
public abstract class AbstractMarkerTen {
}
