package app.security.trust;

import kotlin.jvm.internal.Intrinsics;

import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

/**
 * Index of trusted CA certificates keyed by subject name; several certificates may share one
 * subject.
 */
public final class TrustRootIndex implements okhttp3.internal.tls.TrustRootIndex {
    public final Map<X500Principal, Set<X509Certificate>> trustedCerts;

    public TrustRootIndex(X509Certificate... caCerts) {
        Intrinsics.checkNotNullParameter(caCerts, "caCerts");
        // Insertion-ordered, so candidates for a subject are tried in the order they were passed
        // in; duplicate certificates collapse in the set.
        Map mapL = new LinkedHashMap();
        for (X509Certificate x509Certificate : caCerts) {
            X500Principal subjectX500Principal = x509Certificate.getSubjectX500Principal();
            Intrinsics.checkNotNullExpressionValue(subjectX500Principal, "caCert.subjectX500Principal");
            Object obj = mapL.get(subjectX500Principal);
            if (obj == null) {
                obj = new LinkedHashSet();
                mapL.put(subjectX500Principal, obj);
            }
            ((Set) obj).add(x509Certificate);
        }
        this.trustedCerts = mapL;
    }

    @Override // app.security.trust.TrustRootIndex2
    public X509Certificate findByIssuerAndSignature(X509Certificate cert) {
        // Candidates are the trusted certificates whose subject equals cert's issuer; an empty
        // index always returns null.
        Set<X509Certificate> map = this.trustedCerts.get(cert.getIssuerX500Principal());
        if (map == null) {
            return null;
        }
        for (X509Certificate x509Certificate : map) {
            try {
                // The first candidate whose public key verifies cert's signature is returned;
                // failing candidates are skipped silently.
                cert.verify(x509Certificate.getPublicKey());
                return x509Certificate;
            } catch (Exception e) {
            }
        }
        return null;
    }

    @Override
    public boolean equals(Object other) {
        return other == this || ((other instanceof TrustRootIndex) && Intrinsics.areEqual(((TrustRootIndex) other).trustedCerts, this.trustedCerts));
    }

    @Override
    public int hashCode() {
        return this.trustedCerts.hashCode();
    }
}
