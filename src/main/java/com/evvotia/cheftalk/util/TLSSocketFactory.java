/*
 * Wraps the socket factory of a TLS SSLContext initialised with the default X.509 trust manager.
 * Every createSocket overload forwards to that delegate and passes the result through enableTLS.
 * enableTLS adds TLSv1.2 and TLSv1.1 to the enabled protocols when the socket supports them.
 * Cipher suite queries are forwarded unchanged, and the public trust manager lets an HTTP client
 * pair the factory with the same manager.
 */
package com.evvotia.cheftalk.util;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Socket factory over the platform's default TLS context that switches on TLS 1.2 (and 1.1)
 * on every socket, which older Android versions support but leave off. Certificates are checked
 * by the system's default trust manager.
 */
public class TLSSocketFactory extends SSLSocketFactory {

    /**
     * The system's default X.509 trust manager, for OkHttpClient.Builder.sslSocketFactory.
     */
    public static final X509TrustManager DEFAULT_TRUST_MANAGERS = defaultTrustManager();

    /**
     * Checked in this order. A protocol missing from the socket's supported list is skipped,
     * because setEnabledProtocols throws for an unsupported one.
     */
    private static final String[] WANTED_PROTOCOLS = {"TLSv1.2", "TLSv1.1"};

    /**
     * Created once per instance from the context; all socket creation and cipher queries go
     * through it.
     */
    private final SSLSocketFactory delegate;

    public TLSSocketFactory() {
        try {
            SSLContext context = SSLContext.getInstance("TLS");
            // Null key managers means no client certificate is offered; a null SecureRandom lets
            // the provider use its default.
            context.init(null, new TrustManager[]{DEFAULT_TRUST_MANAGERS}, null);
            delegate = context.getSocketFactory();
        } catch (GeneralSecurityException e) {
            // Wrapped in an unchecked exception so the constructor needs no throws clause; a
            // missing TLS provider fails at construction.
            throw new IllegalStateException("No TLS context", e);
        }
    }

    private static X509TrustManager defaultTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's default CA store.
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
            // Because this runs from a static field initializer, this failure surfaces when the
            // class is first loaded.
            throw new IllegalStateException("No X509TrustManager in " + Arrays.toString(factory.getTrustManagers()));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("No default trust manager", e);
        }
    }

    private Socket enableTLS(Socket socket) {
        // Any socket that is not an SSLSocket is returned untouched.
        if (socket instanceof SSLSocket) {
            SSLSocket sslSocket = (SSLSocket) socket;
            List<String> supported = Arrays.asList(sslSocket.getSupportedProtocols());
            // Copied into an ArrayList because Arrays.asList is fixed-size. Protocols already
            // enabled are kept and the wanted ones are appended.
            List<String> enabled = new ArrayList<>(Arrays.asList(sslSocket.getEnabledProtocols()));
            for (String protocol : WANTED_PROTOCOLS) {
                if (supported.contains(protocol) && !enabled.contains(protocol)) {
                    enabled.add(protocol);
                }
            }
            sslSocket.setEnabledProtocols(enabled.toArray(new String[0]));
        }
        return socket;
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket() throws IOException {
        // The unconnected socket is configured here as well, so its protocols are already set when
        // the caller connects it.
        return enableTLS(delegate.createSocket());
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        return enableTLS(delegate.createSocket(s, host, port, autoClose));
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        return enableTLS(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        return enableTLS(delegate.createSocket(host, port, localHost, localPort));
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return enableTLS(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return enableTLS(delegate.createSocket(address, port, localAddress, localPort));
    }
}
