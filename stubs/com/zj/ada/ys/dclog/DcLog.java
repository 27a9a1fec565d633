/*
 * Stand-in for the ad SDK's statistics uploader (the "dclog" client of the ad network's data
 * service), which can't be had. The statistics server is the ad network's own, so event records
 * are dropped; the server address and upload interval are only kept.
 */
package com.zj.ada.ys.dclog;

import com.zj.ada.ys.log.AppAdInfo;
import com.zj.ads.ReportMode;

public final class DcLog {
    private static volatile String logServer;
    private static volatile long timerInterval;

    private DcLog() {
    }

    public static void log(AppAdInfo info, ReportMode mode) {
    }

    public static void setLogServer(String url) {
        logServer = url;
    }

    public static void setTimerInterval(long intervalMs) {
        timerInterval = intervalMs;
    }
}
