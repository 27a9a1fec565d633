/*
 * Settings subtype whose protected constructor passes only nulls, false and 0.0 to every
 * SchemeConfig argument.
 */
package android;

public class DefaultSettings extends SchemeConfig {

    protected DefaultSettings() {
        super(null, null, false, 0.0d, null, null, null,
                null, null);
    }
}
