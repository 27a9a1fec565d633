package com.zj.ada.event;

/** Events of the Stars SDK handed between its parts. */
public final class EventDispatcher {
    private EventDispatcher() {
    }

    /** Hears whether an ad's video got into the cache. */
    public interface CacheCallback {
        void onCached(boolean success);
    }
}
