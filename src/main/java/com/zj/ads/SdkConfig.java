package com.zj.ads;

/** The media id the Stars SDK was initialised with; every ad request names it. */
public final class SdkConfig {
    public static long mediaId;

    private SdkConfig() {
    }
}
