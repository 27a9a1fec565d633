package android;

/**
 * Empty abstract base; declares nothing.
 */
public abstract class BaseCacheTag {
}
