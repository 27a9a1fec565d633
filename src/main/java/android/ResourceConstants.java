package android;

/**
 * Final class with no fields or methods.
 */
public final class ResourceConstants {
}
