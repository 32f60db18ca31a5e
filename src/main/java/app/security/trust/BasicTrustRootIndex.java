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
public final class BasicTrustRootIndex implements okhttp3.internal.tls.TrustRootIndex {
    public final Map<X500Principal, Set<X509Certificate>> trustedCerts;

    public BasicTrustRootIndex(X509Certificate... caCerts) {
        Intrinsics.checkNotNullParameter(caCerts, "caCerts");
        // Insertion-ordered, so candidates for a subject are tried in the order they were passed
        // in; duplicate certificates collapse in the set.
        Map certsBySubject = new LinkedHashMap();
        for (X509Certificate caCert : caCerts) {
            X500Principal subjectX500Principal = caCert.getSubjectX500Principal();
            Intrinsics.checkNotNullExpressionValue(subjectX500Principal, "caCert.subjectX500Principal");
            Object subjectCaCerts = certsBySubject.get(subjectX500Principal);
            if (subjectCaCerts == null) {
                subjectCaCerts = new LinkedHashSet();
                certsBySubject.put(subjectX500Principal, subjectCaCerts);
            }
            ((Set) subjectCaCerts).add(caCert);
        }
        this.trustedCerts = certsBySubject;
    }

    @Override
    public X509Certificate findByIssuerAndSignature(X509Certificate cert) {
        // Candidates are the trusted certificates whose subject equals cert's issuer; an empty
        // index always returns null.
        Set<X509Certificate> subjectCaCerts = this.trustedCerts.get(cert.getIssuerX500Principal());
        if (subjectCaCerts == null) {
            return null;
        }
        for (X509Certificate caCert : subjectCaCerts) {
            try {
                // The first candidate whose public key verifies cert's signature is returned;
                // failing candidates are skipped silently.
                cert.verify(caCert.getPublicKey());
                return caCert;
            } catch (Exception e) {
            }
        }
        return null;
    }

    @Override
    public boolean equals(Object other) {
        return other == this || ((other instanceof BasicTrustRootIndex) && Intrinsics.areEqual(((BasicTrustRootIndex) other).trustedCerts, this.trustedCerts));
    }

    @Override
    public int hashCode() {
        return this.trustedCerts.hashCode();
    }
}
