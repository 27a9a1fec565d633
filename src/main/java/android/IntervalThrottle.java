package android;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Allows an action once per intervalSeconds, using a timestamp in shared preferences stored under
 * a hashed key.
 */
public class IntervalThrottle implements ExclusionPolicy {
    public final String key;
    public final long intervalSeconds;

    public IntervalThrottle(String key, long intervalSeconds) {
        this.key = key;
        this.intervalSeconds = intervalSeconds;
    }

    @Override
    public boolean isBlocked() {
        return !isAllowed();
    }

    /**
     * Defaults to false: a missing context, key or preferences, or any exception, all yield false.
     */
    public boolean isAllowed() {
        try {
            Context context = ContextProvider.getContext();
            if (context != null && this.key != null) {
                SharedPreferences configPreferences = ClickCounter.getConfigPreferences(context);
                if (configPreferences == null) {
                    return false;
                }
                long j = configPreferences.getLong("interval_" + KeyHasher.hash(this.key), 0L);
                // A stored 0, or no stored value, means no timestamp was ever recorded, so the
                // action is allowed.
                if (j == 0) {
                    return true;
                }
                // Elapsed time is truncated to whole seconds, so 59,999 ms counts as 59 and is too
                // short for a 60-second interval.
                if ((System.currentTimeMillis() - j) / 1000 >= this.intervalSeconds) {
                    return true;
                }
            }
        } catch (Throwable unused) {
        }
        return false;
    }

    /**
     * Must build the same prefixed, hashed key as isAllowed. All failures are swallowed silently.
     */
    public void recordTimestamp() {
        try {
            Context context = ContextProvider.getContext();
            if (context != null && this.key != null) {
                SharedPreferences configPreferences = ClickCounter.getConfigPreferences(context);
                if (configPreferences != null) {
                    String str = "interval_" + KeyHasher.hash(this.key);
                    configPreferences.edit().putLong(str, System.currentTimeMillis()).apply();
                }
            }
        } catch (Throwable unused) {
        }
    }
}
