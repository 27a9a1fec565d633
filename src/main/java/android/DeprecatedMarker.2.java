package android;

/**
 * Deprecated empty interface; implementing it adds no methods.
 */
@Deprecated
public interface DeprecatedMarker {
}
