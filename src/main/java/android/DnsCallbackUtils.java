/*
 * Casts an untyped object to a DnsResolver callback; any other type throws ClassCastException.
 */
package android;

public abstract class DnsCallbackUtils {
    public static android.net.DnsResolver.Callback asDnsCallback(Object callback) {
        return (android.net.DnsResolver.Callback) callback;
    }
}
