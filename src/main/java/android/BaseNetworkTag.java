package android;

/**
 * Empty abstract base without fields or methods.
 */
public abstract class BaseNetworkTag {
}
