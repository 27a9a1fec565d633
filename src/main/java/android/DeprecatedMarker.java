package android;

/**
 * Deprecated empty interface; implementing it adds no methods (NoopHandler does). Nothing uses it as
 * an annotation, so it stands as the interface.
 */
@Deprecated
public interface DeprecatedMarker {
}
