/*
 * Wraps six key/value pairs as SimpleEntry objects, in argument order, and passes the array to
 * MapFactory.fromEntries, which builds the returned map.
 */
package android;

import java.util.AbstractMap;
import java.util.Map;

/**
 * Builds a map from six key/value pairs.
 */
public abstract class MapBuilder {
    public static Map mapOf(Object key1, Object value1,
                            Object key2, Object value2,
                            Object key3, Object value3,
                            Object key4, Object value4,
                            Object key5, Object value5,
                            Object key6, Object value6) {
        // No keys are checked here; how duplicate or null keys turn out depends on
        // MapFactory.fromEntries.
        return MapFactory.fromEntries(new Map.Entry[]{
                new AbstractMap.SimpleEntry<>(key1, value1),
                new AbstractMap.SimpleEntry<>(key2, value2),
                new AbstractMap.SimpleEntry<>(key3, value3),
                new AbstractMap.SimpleEntry<>(key4, value4),
                new AbstractMap.SimpleEntry<>(key5, value5),
                new AbstractMap.SimpleEntry<>(key6, value6)
        });
    }
}
