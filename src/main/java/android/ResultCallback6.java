/*
 * Pairs an e listener with a name as a ValueCallback; both fields are final and set only here.
 */
package android;

import com.garlaren.dsp.internal.x1.e;
import com.tencent.smtt.sdk.ValueCallback;

public final class ResultCallback6 implements ValueCallback {
    public final e listener;
    public final String name;

    public ResultCallback6(e listener, String name) {
        this.listener = listener;
        this.name = name;
    }
}
