package android;

/**
 * Type that ListenerBase4 implements; its callers use no member of it.
 */
public interface ValueCollector {
}
