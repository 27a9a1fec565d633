/*
 * Casts any object to a MediaRouter2 controller callback; an object of another type throws
 * ClassCastException.
 */
package android;

import android.media.MediaRouter2;

public abstract class ControllerCallbackCaster {
    public static MediaRouter2.ControllerCallback asControllerCallback(Object x) {
        return (MediaRouter2.ControllerCallback) x;
    }
}
