package android;

import com.umeng.commonsdk.config.d;

import java.util.HashMap;
import java.util.Map;

public class FlagStore implements FlagStoreContract {
    /**
     * Static map shared by every instance; all reads and writes hold lock.
     */
    public static Map cache = new HashMap();
    public static Object lock = new Object();

    public static FlagStore getInstance() {
        return InstanceHolder.get();
    }

    public static class InstanceHolder {
        public static final FlagStore INSTANCE = new FlagStore();

        public static FlagStore get() {
            return INSTANCE;
        }
    }

    /**
     * Keys rejected by d.qx read as false. Accepted keys that were never stored read as true.
     */
    public static boolean isEnabled(String key) {
        Boolean enabled;
        if (!d.a(key)) {
            return false;
        }
        synchronized (lock) {
            if (cache.containsKey(key)) {
                enabled = (Boolean) cache.get(key);
            } else {
                enabled = true;
            }
        }
        return enabled.booleanValue();
    }

    /**
     * Keys rejected by d.qx are silently ignored rather than stored.
     */
    public void putFlag(String key, Boolean enabled) {
        if (!d.a(key)) {
            return;
        }
        synchronized (lock) {
            Map map = cache;
            if (map != null) {
                map.put(key, enabled);
            }
        }
    }

    public void clear() {
        synchronized (lock) {
            cache.clear();
        }
    }

}
