/*
 * Stand-in for the Stars ad SDK, which can't be had: only the members the bundled ad code calls.
 * Its ad server can't be reached, so every load ends in the listener's load failure.
 */
package com.zj.ada.banner;

/** The ad network id the SDK sends with banner requests. */
public final class BannerAdConfig {
    public static int serverAdnId;

    private BannerAdConfig() {
    }
}
