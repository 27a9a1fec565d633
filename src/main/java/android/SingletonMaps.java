/*
 * Builds a one-entry map from a key and a value through MapFactory.ofEntries.
 */
package android;

import java.util.AbstractMap;
import java.util.Map;

public abstract class SingletonMaps { public static Map singletonMap( Object key, Object value) { return MapFactory.ofEntries(new Map.Entry[] { new AbstractMap.SimpleEntry(key, value) }); } }
