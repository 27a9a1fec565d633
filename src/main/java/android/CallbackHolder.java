/*
 * Holds a callback of type a_2 together with a URL in two final fields, typed as a ValueCallback
 * so it can be passed wherever one is expected.
 */
package android;

import com.garlaren.dsp.internal.a1.a_2;
import com.tencent.smtt.sdk.ValueCallback;

public final class CallbackHolder implements ValueCallback {

    public final a_2 callback;
    public final String url;

    public CallbackHolder(a_2 callback, String url) {
        this.callback = callback;
        this.url = url;
    }
}
