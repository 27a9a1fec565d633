package android;

/**
 * Supertype of ScopedCoroutineHandle; it declares nothing.
 */
public interface CoroutineHandle {
}
