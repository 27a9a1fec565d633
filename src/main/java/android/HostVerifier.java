package android;

import android.text.TextUtils;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * Accepts only a non-empty host that equals the configured hostname or one fixed extra host,
 * ignoring case, and whose session certificate matches that host.
 */
public final class HostVerifier implements HostnameVerifier {
    public final String hostname;

    public HostVerifier(String hostname) {
        this.hostname = hostname;
    }

    @Override
    public boolean verify(String host, SSLSession session) {
        return !TextUtils.isEmpty(host) && (hostname.equalsIgnoreCase(host) || "pre-aaid.umeng.com".equalsIgnoreCase(host))
                && HttpsURLConnection.getDefaultHostnameVerifier().verify(host, session);
    }
}
