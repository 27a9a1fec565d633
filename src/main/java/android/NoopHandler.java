package android;

/**
 * Package-private class implementing DeprecatedMarker with no members of its own.
 */
class NoopHandler implements DeprecatedMarker {
}
