package android;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Builds a read-write map from entries in their given order; a later entry with the same key
 * replaces the earlier value (SingletonMaps, MapBuilder).
 */
public abstract class MapFactory {
    public static Map ofEntries(Map.Entry[] entries) {
        return fromEntries(entries);
    }

    public static Map fromEntries(Map.Entry[] entries) {
        Map map = new LinkedHashMap(entries.length * 2);
        for (Map.Entry entry : entries) {
            map.put(entry.getKey(), entry.getValue());
        }
        return map;
    }
}
