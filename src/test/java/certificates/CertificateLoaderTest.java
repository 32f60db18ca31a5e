/*
 * Checks CertificateLoader against a RealConnection that never connects. Before any handshake,
 * invoke throws NullPointerException. Once the private handshake field is set by reflection,
 * invoke returns the handshake's peer certificates in their order. The certificates are read from
 * PEM files on the test classpath.
 */
package certificates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.SocketFactory;

import okhttp3.Address;
import okhttp3.Authenticator;
import okhttp3.CipherSuite;
import okhttp3.ConnectionSpec;
import okhttp3.Dns;
import okhttp3.Handshake;
import okhttp3.Protocol;
import okhttp3.Route;
import okhttp3.TlsVersion;
import okhttp3.internal.concurrent.TaskRunner;
import okhttp3.internal.connection.RealConnection;
import okhttp3.internal.connection.RealConnectionPool;

import org.junit.Test;

public class CertificateLoaderTest {

    private static Certificate cert(String name) throws Exception {
        // The name is the file name under /certs without its .pem extension; try-with-resources
        // closes the stream once the certificate is parsed.
        try (InputStream in = CertificateLoaderTest.class.getResourceAsStream("/certs/" + name + ".pem")) {
            return CertificateFactory.getInstance("X.509").generateCertificate(in);
        }
    }

    @Test
    public void peerCertificatesOfTheHandshakeAreListed() throws Exception {
        // No SSL socket factory and a cleartext spec: the address exists only to build a route,
        // and no socket is opened.
        Address address = new Address("leaf.test", 443, Dns.SYSTEM, SocketFactory.getDefault(), null, null, null,
                Authenticator.NONE, null, Collections.singletonList(Protocol.HTTP_1_1),
                Collections.singletonList(ConnectionSpec.CLEARTEXT), ProxySelector.getDefault());
        // The pool (one idle connection, kept a minute) is needed only to construct the
        // connection.
        RealConnection connection = new RealConnection(new RealConnectionPool(TaskRunner.INSTANCE, 1, 1, TimeUnit.MINUTES),
                new Route(address, Proxy.NO_PROXY, InetSocketAddress.createUnresolved("leaf.test", 443)));
        CertificateLoader loader = new CertificateLoader(connection);
        // no TLS handshake yet
        assertThrows(NullPointerException.class, loader::invoke);
        List<Certificate> chain = Arrays.asList(cert("leaf"), cert("int"));
        // handshake is private, so reflection puts a handshake in place without a real TLS
        // exchange.
        Field handshake = RealConnection.class.getDeclaredField("handshake");
        handshake.setAccessible(true);
        // The peer chain is leaf then intermediate; the local certificate list is empty.
        handshake.set(connection, Handshake.get(TlsVersion.TLS_1_3, CipherSuite.TLS_AES_128_GCM_SHA256, chain, Collections.emptyList()));
        // List equality checks both the certificates and their order.
        assertEquals(chain, loader.invoke());
    }
}
