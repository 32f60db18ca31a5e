/*
 * Tests BasicTrustRootIndex and OkHttp's BasicCertificateChainCleaner with PEM certificates from
 * the test resources: root, int, leaf, and fake, which shares root's subject but has another key.
 * The index must return the issuer whose key verifies the signature, not just one with a matching
 * name. The cleaner must rebuild a chain that ends at a trusted root, or throw.
 */
package app.security.trust;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.io.InputStream;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

import okhttp3.internal.tls.BasicCertificateChainCleaner;

import org.junit.Test;

public class TrustRootIndexTest {

    private static X509Certificate cert(String name) throws Exception {
        // Certificates are read from /certs/<name>.pem on the test classpath and parsed as X.509.
        try (InputStream in = TrustRootIndexTest.class.getResourceAsStream("/certs/" + name + ".pem")) {
            return (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(in);
        }
    }

    @Test
    public void findsTheIssuerWhoseKeySignedTheCertificate() throws Exception {
        X509Certificate root = cert("root");
        X509Certificate intermediate = cert("int");
        // same subject as the root, other key: tried first and skipped
        BasicTrustRootIndex index = new BasicTrustRootIndex(cert("fake"), root);
        assertSame(root, index.findByIssuerAndSignature(intermediate));
        // The leaf's issuer is not in this index, so no candidate matches and the lookup returns
        // null.
        assertNull(index.findByIssuerAndSignature(cert("leaf")));
        // A separately built index holding the same two certificates is equal, so equality goes by
        // the certificates held.
        assertEquals(new BasicTrustRootIndex(cert("fake"), root), index);
    }

    @Test
    public void chainIsCleanedToItsTrustRoot() throws Exception {
        X509Certificate root = cert("root");
        X509Certificate intermediate = cert("int");
        X509Certificate leaf = cert("leaf");
        BasicCertificateChainCleaner cleaner = new BasicCertificateChainCleaner(new BasicTrustRootIndex(root));
        // fake is left out because it signed nothing in the chain, and root is appended from the
        // index although the chain given to clean lacks it.
        List<Certificate> cleaned = cleaner.clean(Arrays.asList(leaf, cert("fake"), intermediate), "leaf.test");
        assertEquals(Arrays.asList(leaf, intermediate, root), cleaned);
        BasicCertificateChainCleaner untrusted = new BasicCertificateChainCleaner(new BasicTrustRootIndex(cert("fake")));
        // With only fake trusted, no trusted issuer is found for the intermediate, so clean
        // throws.
        assertThrows(SSLPeerUnverifiedException.class, () -> untrusted.clean(Arrays.asList(leaf, intermediate), "leaf.test"));
    }
}
