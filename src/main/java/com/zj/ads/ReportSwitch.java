package com.zj.ads;

/** Whether the SDK sends the deep link reports it kept; on by default. */
public final class ReportSwitch {
    public static volatile boolean enabled = true;

    private ReportSwitch() {
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
