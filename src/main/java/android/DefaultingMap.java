package android;

import java.util.Map;

/**
 * A read-only map with a default for missing keys (ReadOnlyMapView): getOrCompute answers the
 * stored value or the default, getMap is the backing map.
 */
public interface DefaultingMap extends Map {
    Object getOrCompute(Object key);

    Map getMap();
}
