/*
 * Memoizes RuntimeShaders.createShader results per key in an insertion-ordered map until clear
 * empties it; a cached key ignores any new source.
 */
package android;

import java.util.LinkedHashMap;
import java.util.Map;

// 按键缓存创建结果，避免重复创建
public final class CachingRegistry implements KeyedProvider {

    public final Map cache = (Map) new LinkedHashMap();

    @Override
    public PreferenceWriter getOrCreate(String key, String source) {
        // getClass throws NullPointerException for a null key or source before any lookup.
        key.getClass();
        source.getClass();
        Map obj = this.cache;
        Object obj2 = obj.get(key);
        if (obj2 == null) {
            obj2 = RuntimeShaders.createShader(source);
            obj.put(key, obj2);
        }
        return (PreferenceWriter) obj2;
    }

    public final void clear() {
        this.cache.clear();
    }
}
