package android;

/**
 * Type that ReservedTypeNine implements; its callers use no member of it.
 */
public interface Releasable {
}
