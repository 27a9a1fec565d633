/*
 * Narrows Guava Multimap's raw collection results to Set return types.
 */
package android;

import com.google.common.collect.Multimap;

import java.util.Set;

public interface MultiValueSetMap extends Multimap {
   Set get(Object key);

   Set replaceValues(Object key, Iterable values);

   Set removeAll(Object key);

   Set entries();
}
