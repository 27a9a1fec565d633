/*
 * Returns a new LineBreakConfig.Builder on each call, so callers never share a builder.
 */
package android;

import android.graphics.text.LineBreakConfig;

public abstract class LineBreakUtils {

    public static LineBreakConfig.Builder newLineBreakConfigBuilder() {
        return new LineBreakConfig.Builder();
    }

}
