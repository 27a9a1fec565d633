/*
 * Calls the tracker with the stored context when the "utm-visual" event key arrives.
 */
package android;

import android.content.Context;

class UtmEventHandler implements ResultCallback2 {
    public Context context;
    public UtmTracker tracker;

    @Override
    public void onResult(String eventKey, String value) {
        // Calling equals on the literal lets a null eventKey fall through without an exception;
        // value is never used.
        if ("utm-visual".equals(eventKey)) {
            tracker.track(context);
        }
    }
}
