package android;

/**
 * The instance that DefaultInstanceHolder holds; its callers use no member of it.
 */
public interface HeldInstance {
}
