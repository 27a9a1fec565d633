package com.zj.ads;

import java.util.List;

/** Process-wide switches of the ad SDK, set from EzvizAdSdk's init and setters. */
public final class AdSdkFlags {
    /** Debug mode; SDK logging is written only while it is on. */
    public static boolean debug;
    public static boolean isIntl;
    /** Test environment address; 0 is production. */
    public static int testAddr;
    public static boolean disableFreq;
    /** Take the API host from the cached API domain instead of the environment. */
    public static boolean useApiDomain;
    /** Turns every third-party SDK off. */
    public static boolean disabled;
    /** Ad sources switched off by the media app. */
    public static List<Integer> disableAdSources;

    private AdSdkFlags() {
    }
}
