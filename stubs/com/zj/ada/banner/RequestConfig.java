/*
 * Stand-in for the Stars ad SDK, which can't be had: only the members the bundled ad code calls.
 * Its ad server can't be reached, so every load ends in the listener's load failure.
 */
package com.zj.ada.banner;

/** How the next splash is requested (0: a normal splash). */
public final class RequestConfig {
    public static int splashType;

    private RequestConfig() {
    }
}
