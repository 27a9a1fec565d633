package android;

/**
 * Concrete class that declares no fields or methods.
 */
public class PlainHolder {
}
