/*
 * Provides one shared SSLSocketFactory, built on the first request, and a helper that installs it
 * on an HttpsURLConnection. createSocketFactory tries a TLSv1.2 SSLContext first and wraps its
 * factory in Tls12SocketFactory, which forwards every call and then limits each new socket's
 * protocols. If that fails it returns an unwrapped default TLS factory, and if both fail it
 * returns null. getSocketFactory caches whatever comes back, null included, in the static fields.
 */
package android;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * Supplies a lazily created SSLSocketFactory whose sockets enable only
 * TLSv1.2 and TLSv1.3, falling back to the default TLS factory when a
 * TLSv1.2 context cannot be created.
 */
public class TlsCompat {

    /**
     * Set only after sSocketFactory is written; because both fields are volatile, a thread that
     * reads true in the double-checked test also sees the stored factory.
     */
    public static volatile boolean sInitialized = false;
    /**
     * Can stay null for the life of the process, because a failed creation still marks
     * initialization as done and is never retried.
     */
    public static volatile SSLSocketFactory sSocketFactory = null;

    public static class Tls12SocketFactory extends SSLSocketFactory {
        public final SSLSocketFactory delegate;

        public Tls12SocketFactory(SSLSocketFactory delegate) {
            this.delegate = delegate;
        }

        @Override
        public String[] getDefaultCipherSuites() {
            return delegate.getDefaultCipherSuites();
        }

        @Override
        public String[] getSupportedCipherSuites() {
            return delegate.getSupportedCipherSuites();
        }

        /**
         * Keeps only TLSv1.2 and TLSv1.3 from the socket's supported list, e.g. a socket
         * supporting TLSv1, TLSv1.1 and TLSv1.2 ends up with only TLSv1.2 enabled; if neither is
         * present, or on any Throwable, the socket keeps its current protocols and is still
         * returned.
         */
        public final Socket enableTls12(Socket socket) {
            try {
                if (socket instanceof SSLSocket) {
                    SSLSocket sslSocket = (SSLSocket) socket;
                    List<String> protocols = new ArrayList<String>();
                    String[] supported = sslSocket.getSupportedProtocols();
                    if (supported != null) {
                        for (int i = 0; i < supported.length; i++) {
                            if ("TLSv1.2".equals(supported[i]) || "TLSv1.3".equals(supported[i])) {
                                protocols.add(supported[i]);
                            }
                        }
                    }
                    if (!protocols.isEmpty()) {
                        String[] enabled = protocols.toArray(new String[protocols.size()]);
                        sslSocket.setEnabledProtocols(enabled);
                    }
                }
            } catch (Throwable ignored) {
            }
            return socket;
        }

        @Override
        public Socket createSocket() throws IOException {
            // Even an unconnected socket has its protocols set here, before it connects.
            return enableTls12(delegate.createSocket());
        }

        @Override
        public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
            return enableTls12(delegate.createSocket(s, host, port, autoClose));
        }

        @Override
        public Socket createSocket(String host, int port) throws IOException {
            return enableTls12(delegate.createSocket(host, port));
        }

        @Override
        public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
            return enableTls12(delegate.createSocket(host, port, localHost, localPort));
        }

        @Override
        public Socket createSocket(InetAddress host, int port) throws IOException {
            return enableTls12(delegate.createSocket(host, port));
        }

        @Override
        public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
            return enableTls12(delegate.createSocket(address, port, localAddress, localPort));
        }
    }

    /**
     * Always returns true; it does not check whether a factory could be built.
     */
    public static boolean isSupported() {
        return true;
    }

    public static SSLSocketFactory getSocketFactory() {
        if (!sInitialized) {
            synchronized (TlsCompat.class) {
                if (!sInitialized) {
                    sSocketFactory = createSocketFactory();
                    sInitialized = true;
                }
            }
        }
        return sSocketFactory;
    }

    public static SSLSocketFactory createSocketFactory() {
        try {
            SSLContext context = SSLContext.getInstance("TLSv1.2");
            // Null key and trust managers make init use the platform defaults.
            context.init(null, null, new SecureRandom());
            return new Tls12SocketFactory(context.getSocketFactory());
        } catch (Throwable e) {
            try {
                // This fallback factory is returned without the wrapper, so its sockets keep the
                // default protocol set instead of the TLSv1.2/TLSv1.3 filter.
                SSLContext context = SSLContext.getInstance("TLS");
                context.init(null, null, new SecureRandom());
                return context.getSocketFactory();
            } catch (Throwable ignored) {
            }
        }
        return null;
    }

    public static void applyTo(HttpsURLConnection connection) {
        // Does nothing for a null connection or when no factory could be built, which leaves the
        // connection's own factory in place.
        if (connection != null) {
            SSLSocketFactory factory = getSocketFactory();
            if (factory != null) {
                connection.setSSLSocketFactory(factory);
            }
        }
    }
}
