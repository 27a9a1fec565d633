/*
 * Provides a final implementation of the MarkerTypeB interface that adds no members.
 */
package android;

public final class MarkerTypeBImpl implements MarkerTypeB {
}
