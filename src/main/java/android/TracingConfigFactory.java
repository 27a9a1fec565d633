/*
 * Static factory returning a new android.webkit TracingConfig.Builder on each call.
 */
package android;

import android.webkit.TracingConfig;

public abstract class TracingConfigFactory {
    public static TracingConfig.Builder newTracingConfigBuilder() {
        return new TracingConfig.Builder();
    }
}
