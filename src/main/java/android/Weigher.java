package android;

/**
 * Computes the weight of a cache entry.
 */
public interface Weigher {
    /**
     * Returns one int weight for a single key and value pair.
     */
    public abstract int weigh(Object key, Object value);
}
