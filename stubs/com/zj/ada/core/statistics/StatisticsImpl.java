/*
 * Stand-in for the Stars ad SDK core (com.zj.ada.core), which can't be had: only the members the
 * bundled ad code calls.
 */
package com.zj.ada.core.statistics;

import com.zj.ads.TrackEvent;

/** The SDK's own event statistics; the statistics service is the ad network's, so events are dropped. */
public class StatisticsImpl {
    public static class Holder {
        public static final StatisticsImpl INSTANCE = new StatisticsImpl();
    }

    public void track(String event, TrackEvent data) {
    }
}
