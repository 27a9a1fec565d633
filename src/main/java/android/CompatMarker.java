/*
 * Marker interface that adds no members of its own to BaseContract.
 */
package android;

public interface CompatMarker extends BaseContract {
}
