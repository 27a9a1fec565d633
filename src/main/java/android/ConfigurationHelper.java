/*
 * Writes the given value straight into a Configuration's colorMode field, with no range check.
 */
package android;

import android.content.res.Configuration;

public abstract class ConfigurationHelper {
    public static void setColorMode(Configuration $this, int value) {
        $this.colorMode = value;
    }
}
