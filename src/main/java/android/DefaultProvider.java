/*
 * Offers a static getDefault that always returns null, never a DefaultValue.
 */
package android;

public abstract class DefaultProvider {
    public static final DefaultValue getDefault() {
        return null;
    }
}
