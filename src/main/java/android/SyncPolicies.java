/*
 * Provides interchangeable sync conditions, each answering shouldSync(isManual) and isAllowed(),
 * plus a check of which integer type codes are accepted. The base SyncCondition returns true from
 * both; each subclass overrides shouldSync using the manual flag, a Wi-Fi check, or time elapsed
 * since a UMEnvelopeBuild build timestamp or a stored lastSyncTime, and two also override
 * isAllowed. Time checks read System.currentTimeMillis on every call, so answers change as the
 * clock advances with no state updated.
 */
package android;

import android.content.Context;

import com.umeng.commonsdk.framework.UMEnvelopeBuild;
import com.umeng.commonsdk.service.UMGlobalContext;
import com.umeng.commonsdk.statistics.common.DeviceConfig;
import com.umeng.commonsdk.statistics.internal.StatTracer;

public class SyncPolicies {

    public static class AlwaysTrueCondition extends SyncCondition {
        public AlwaysTrueCondition() {
        }

        @Override
        public boolean shouldSync(boolean isManual) {
            return true;
        }
    }

    /**
     * windowMillis stays 0 until setWindowMillis runs, and shouldSync does not consult it.
     */
    public static class BoundedWindowCondition extends SyncCondition {
        /**
         * These bounds are static and mutable, so reassigning them changes how later setter calls
         * clamp on every instance.
         */
        public static long DEFAULT_WINDOW_MILLIS = 15000;
        public static long MAX_WINDOW_MILLIS = 90000;
        public static long MIN_WINDOW_MILLIS = 3000;
        public long windowMillis;

        public long getWindowMillis() {
            return this.windowMillis;
        }

        public void setWindowMillis(long windowMillis) {
            // Out-of-range values reset to the default rather than the nearest bound: 2000 and
            // 100000 both become 15000, while 3000 and 90000 are kept.
            if (windowMillis < MIN_WINDOW_MILLIS || windowMillis > MAX_WINDOW_MILLIS) {
                this.windowMillis = DEFAULT_WINDOW_MILLIS;
            } else {
                this.windowMillis = windowMillis;
            }
        }

        @Override
        public boolean shouldSync(boolean isManual) {
            return true;
        }
    }

    public static class ClampedIntervalCondition extends SyncCondition {
        public long intervalMillis;
        /**
         * 24 hours and 90 seconds in milliseconds; static, mutable and shared by all instances.
         */
        public static long maxIntervalMillis = 86400000;
        public static long minIntervalMillis = 90000;
        public StatTracer state;

        public ClampedIntervalCondition(StatTracer syncState, long intervalMillis) {
            this.state = syncState;
            // Routing through the setter keeps intervalMillis within 90000..86400000 from
            // construction on: 60000 becomes 90000, 3600000 is kept.
            setIntervalMillis(intervalMillis);
        }

        public long getIntervalMillis() {
            return this.intervalMillis;
        }

        // Out-of-range values fall back to the minimum interval.
        public void setIntervalMillis(long intervalMillis) {
            if (intervalMillis < minIntervalMillis || intervalMillis > maxIntervalMillis) {
                this.intervalMillis = minIntervalMillis;
            } else {
                this.intervalMillis = intervalMillis;
            }
        }

        @Override
        public boolean shouldSync(boolean isManual) {
            // Manual requests skip the time check; for automatic ones with a 90000 interval, a
            // last successful build 100000 ms ago gives true, 60000 ms ago false.
            if (isManual) {
                return true;
            }
            // If the time returned by UMEnvelopeBuild.getLastSuccessfulBuildTime is ahead of the clock, the difference is negative and
            // no sync happens.
            return System.currentTimeMillis() - UMEnvelopeBuild.getLastSuccessfulBuildTime(UMGlobalContext.getAppContext()) >= this.intervalMillis;
        }
    }

    public static class ConfigurableCondition extends SyncCondition {
        public DefconManager intervalProvider;
        public StatTracer state;

        public ConfigurableCondition(StatTracer syncState, DefconManager syncIntervalProvider) {
            this.state = syncState;
            this.intervalProvider = syncIntervalProvider;
        }

        @Override
        public boolean isAllowed() {
            // Permission follows the provider's enabled flag alone, independent of elapsed time.
            return this.intervalProvider.isEnabled();
        }

        /**
         * This measures from UMEnvelopeBuild.getLastInstantBuildTime, while shouldSync measures from UMEnvelopeBuild.getLastSuccessfulBuildTime, so the two checks can
         * disagree.
         */
        public boolean isCustomIntervalElapsed() {
            long now = System.currentTimeMillis();
            long delayMillis = this.intervalProvider.getDelayMillis();
            return now - UMEnvelopeBuild.getLastInstantBuildTime(UMGlobalContext.getAppContext()) >= delayMillis;
        }

        @Override
        public boolean shouldSync(boolean isManual) {
            long now = System.currentTimeMillis();
            // The delay is read from the provider on each call and isManual is ignored; with
            // 60000, a build 45000 ms ago gives false.
            long delayMillis = this.intervalProvider.getDelayMillis();
            return now - UMEnvelopeBuild.getLastSuccessfulBuildTime(UMGlobalContext.getAppContext()) >= delayMillis;
        }
    }

    public static class DailyCondition extends SyncCondition {
        public long intervalMillis;
        public StatTracer state;

        public DailyCondition(StatTracer syncState) {
            // 24 hours; isManual is ignored, so even manual requests wait a full day after the
            // last successful build.
            this.intervalMillis = 86400000;
            this.state = syncState;
        }

        @Override
        public boolean shouldSync(boolean isManual) {
            return System.currentTimeMillis() - UMEnvelopeBuild.getLastSuccessfulBuildTime(UMGlobalContext.getAppContext()) >= this.intervalMillis;
        }
    }

    public static class IntervalCondition extends SyncCondition {
        public long intervalMillis;
        /**
         * Both fields start at 0 and are public; with both still 0, shouldSync is true and
         * isAllowed false for any non-negative clock value.
         */
        public long lastSyncTime;

        public IntervalCondition() {
        }

        @Override
        public boolean isAllowed() {
            // This is the exact complement of shouldSync at one instant: with intervalMillis 5000
            // and lastSyncTime 2000 ms ago, isAllowed is true and shouldSync false. Each reads the
            // clock separately.
            return System.currentTimeMillis() - this.lastSyncTime < this.intervalMillis;
        }

        @Override
        public boolean shouldSync(boolean isManual) {
            return System.currentTimeMillis() - this.lastSyncTime >= this.intervalMillis;
        }
    }

    public static class LongTimeoutCondition extends SyncCondition {
        public final long timeoutMillis;
        public StatTracer state;

        public LongTimeoutCondition(StatTracer syncState) {
            // 3 hours in milliseconds; as in the other fixed-time variants, isManual has no
            // effect.
            this.timeoutMillis = 10800000;
            this.state = syncState;
        }

        @Override
        public boolean shouldSync(boolean isManual) {
            return System.currentTimeMillis() - UMEnvelopeBuild.getLastSuccessfulBuildTime(UMGlobalContext.getAppContext()) >= this.timeoutMillis;
        }
    }

    public static class NetworkAvailableCondition extends SyncCondition {
        public Context context;

        public NetworkAvailableCondition(Context context) {
            this.context = context;
        }

        @Override
        public boolean shouldSync(boolean isManual) {
            // The decision depends only on a Wi-Fi connection. Neither isManual nor elapsed time plays a
            // part.
            return DeviceConfig.isWiFiAvailable(this.context);
        }
    }

    public static class PassThroughCondition extends SyncCondition {
        public PassThroughCondition() {
        }

        @Override
        public boolean shouldSync(boolean isManual) {
            // Only manual requests sync; automatic ones are refused.
            return isManual;
        }
    }

    public static class ShortTimeoutCondition extends SyncCondition {
        /**
         * 15 seconds, fixed per instance and ignoring isManual.
         */
        public final long timeoutMillis = 15000;
        public StatTracer state;

        public ShortTimeoutCondition(StatTracer syncState) {
            this.state = syncState;
        }

        @Override
        public boolean shouldSync(boolean isManual) {
            return System.currentTimeMillis() - UMEnvelopeBuild.getLastSuccessfulBuildTime(UMGlobalContext.getAppContext()) >= this.timeoutMillis;
        }
    }

    /**
     * Both checks default to true, so a subclass overriding only shouldSync is always allowed.
     */
    public static class SyncCondition {
        public boolean isAllowed() {
            return true;
        }

        public boolean shouldSync(boolean isManual) {
            return true;
        }
    }

    public static boolean isValidType(int type) {
        // Accepted codes are 0 through 6, 8 and 11; 7, 9 and 10 fall through to default with
        // negatives and anything above 11, all returning false.
        switch (type) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 8:
            case 11:
                return true;
            case 7:
            case 9:
            case 10:
            default:
                return false;
        }
    }
}
