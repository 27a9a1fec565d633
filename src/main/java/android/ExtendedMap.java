package android;

import java.util.Map;

/**
 * A mutable map with a default for missing keys (DelegatingMap): getOrCreate answers the stored
 * value or the default, delegate is the backing map.
 */
public interface ExtendedMap extends Map {
    Object getOrCreate(Object key);

    Map delegate();
}
