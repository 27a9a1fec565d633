/*
 * Marker interface that adds no methods to DataSource2.
 */
package android;

public interface ExtendedMarker extends DataSource2 {
}
