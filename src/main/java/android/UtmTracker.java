package android;

import android.content.Context;

/**
 * Tracks a "utm-visual" event for a context (UtmEventHandler calls it).
 */
public interface UtmTracker {
    void track(Context context);
}
