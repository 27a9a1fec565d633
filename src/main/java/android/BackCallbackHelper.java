/*
 * Casts an untyped object to OnBackInvokedCallback; any other type throws ClassCastException.
 */
package android;

import android.window.OnBackInvokedCallback;

public abstract class BackCallbackHelper {
    public static OnBackInvokedCallback asBackCallback(Object callback) {
        return (OnBackInvokedCallback) callback;
    }
}
