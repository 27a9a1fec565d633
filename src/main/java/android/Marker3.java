package android;

/**
 * Marker interface without methods; implementing it adds only a type.
 */
public interface Marker3 {
}
