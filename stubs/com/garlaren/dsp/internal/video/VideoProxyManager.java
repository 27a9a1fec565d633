/*
 * Stand-in for the DSP ad SDK (com.garlaren.dsp), which can't be had: only the members the bundled
 * ad views call.
 */
package com.garlaren.dsp.internal.video;

/** The DSP's caching video proxy; there is none here, so videos play from their own URL. */
public final class VideoProxyManager {
    private VideoProxyManager() {
    }

    /** The proxy, or null without one. */
    public static VideoProxyManager getInstance() {
        return null;
    }

    public String getProxyUrl(String url) {
        return url;
    }
}
