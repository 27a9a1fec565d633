/*
 * Keeps one process-wide level from 0 to 3, read from the Umeng imprint property "defcon", and
 * maps it to a delay in milliseconds. getInstance creates the instance on its first call and seeds
 * it from the stored property. onResult replaces the level when a new imprint result arrives, and
 * both paths go through setLevel, which drops values outside 0..3.
 */
package android;

import android.content.Context;

public class DefconManager implements ResultCallback3 {
    public int level = 0;
    public static DefconManager instance;

    public static synchronized DefconManager getInstance(Context context) {
        if (instance == null) {
            instance = new DefconManager();
            // The default "0" leaves level 0 when the property is absent. A non-numeric value
            // makes Integer.valueOf throw NumberFormatException, which leaves instance already
            // assigned at level 0.
            String value = com.umeng.commonsdk.framework.UMEnvelopeBuild.imprintProperty(context, "defcon", "0");
            instance.setLevel(Integer.valueOf(value));
        }
        return instance;
    }

    /**
     * Level 1 gives 14,400,000 ms (4 hours), level 2 gives 28,800,000 ms (8 hours) and level 3
     * gives 86,400,000 ms (24 hours); any other level gives 0.
     */
    public long getDelayMillis() {
        int i = this.level;
        if (i == 1) {
            return 14400000L;
        }
        if (i == 2) {
            return 28800000L;
        }
        if (i != 3) {
            return 0L;
        }
        return 86400000L;
    }

    /**
     * Values outside 0..3, such as -1 or 4, are ignored and the previous level stays.
     */
    public void setLevel(int i) {
        if (i >= 0 && i <= 3) {
            this.level = i;
        }
    }

    /**
     * Any level from 1 to 3 counts as enabled.
     */
    public boolean isEnabled() {
        return this.level != 0;
    }

    @Override
    public void onResult(com.umeng.commonsdk.statistics.idtracking.ImprintHandler.a config) {
        // Uses the same parse as getInstance, so a non-numeric "defcon" value throws
        // NumberFormatException here too.
        setLevel(Integer.valueOf(config.a("defcon", String.valueOf(0))));
    }
}
