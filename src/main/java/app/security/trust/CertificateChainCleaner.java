package app.security.trust;

import java.security.cert.Certificate;
import java.util.List;

/**
 * Maps a presented certificate chain for hostname to a list of certificates.
 */
public abstract class CertificateChainCleaner {
    public abstract List<Certificate> clean(List<? extends Certificate> chain, String hostname);
}
