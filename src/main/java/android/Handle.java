package android;

/**
 * What an ActiveStateHolder hands out through getHandle; its callers use no member of it.
 */
public interface Handle {
}
