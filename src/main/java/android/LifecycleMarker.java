package android;

/**
 * Marker interface; adds no members to DataSource2.
 */
public interface LifecycleMarker extends DataSource2 {
}
