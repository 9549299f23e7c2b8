/*
 * Decorates another SSLSocketFactory. Cipher-suite queries and every createSocket overload go
 * straight to the wrapped factory. Each returned socket that is an SSLSocket has its enabled
 * protocols replaced by the one-entry array qu before it reaches the caller. Sockets of any other
 * type pass through unchanged.
 */
package ms.bz.bd.c.Pgl;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * Wraps an {@link SSLSocketFactory} and sets the enabled protocols
 * of every created SSL socket.
 */
final class y1 extends SSLSocketFactory {
    /**
     * Wrapped factory that does all the real work; it is set once in the constructor and never
     * replaced.
     */
    final SSLSocketFactory bm;
    /**
     * Protocol list applied to every SSL socket; its single entry is produced once, at class load,
     * by the matrix call.
     */
    private static final String[] qu = new String[] {
            (String) com.volcengine.mobsecBiz.matrix.pgla.a(16777217, 0, 0L, "", new byte[]{})
    };

    public y1(SSLSocketFactory bm) {
        this.bm = bm;
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return bm.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return bm.getSupportedCipherSuites();
    }

    /**
     * Layered form that wraps the existing socket s; autoClose decides whether closing the SSL
     * socket also closes s.
     */
    @Override
    public Socket createSocket(final Socket s, final String host, final int port, final boolean autoClose) throws IOException {
        Socket ssl = bm.createSocket(s, host, port, autoClose);
        // setEnabledProtocols throws IllegalArgumentException if the socket does not support a
        // listed protocol, and that exception reaches the caller of createSocket.
        if (ssl instanceof SSLSocket) {
            ((SSLSocket) ssl).setEnabledProtocols(qu);
        }
        return ssl;
    }

    @Override
    public Socket createSocket(final InetAddress host, final int port, final InetAddress localHost, final int localPort) throws IOException {
        Socket ssl = bm.createSocket(host, port, localHost, localPort);
        if (ssl instanceof SSLSocket) {
            ((SSLSocket) ssl).setEnabledProtocols(qu);
        }
        return ssl;
    }

    @Override
    public Socket createSocket(final InetAddress host, final int port) throws IOException {
        Socket ssl = bm.createSocket(host, port);
        if (ssl instanceof SSLSocket) {
            ((SSLSocket) ssl).setEnabledProtocols(qu);
        }
        return ssl;
    }

    @Override
    public Socket createSocket(final String host, final int port, final InetAddress localHost, final int localPort) throws IOException, UnknownHostException {
        Socket ssl = bm.createSocket(host, port, localHost, localPort);
        if (ssl instanceof SSLSocket) {
            ((SSLSocket) ssl).setEnabledProtocols(qu);
        }
        return ssl;
    }

    @Override
    public Socket createSocket(final String host, final int port) throws IOException, UnknownHostException {
        Socket ssl = bm.createSocket(host, port);
        if (ssl instanceof SSLSocket) {
            ((SSLSocket) ssl).setEnabledProtocols(qu);
        }
        return ssl;
    }
}
