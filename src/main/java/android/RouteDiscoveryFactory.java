/*
 * Wraps the RouteDiscoveryPreference.Builder constructor, passing the list and active-scan flag
 * through unchanged.
 */
package android;

import android.media.RouteDiscoveryPreference;

import java.util.List;

public abstract class RouteDiscoveryFactory {
    public static RouteDiscoveryPreference.Builder createBuilder(List list, boolean activeScan) {
        return new RouteDiscoveryPreference.Builder(list, activeScan);
    }
}
