package android;

/**
 * Supertype of BaseAdapterTag; it declares nothing.
 */
public abstract class AdapterBase2 {
}
