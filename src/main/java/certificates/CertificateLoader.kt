package certificates

import java.security.cert.X509Certificate

/**
 * Invoking throws if holder.observer is null or any certificate isn't X509.
 */
class CertificateLoader(
    val holder: CertificateHolder,
) : () -> List<X509Certificate> {

    /**
     * Returns the holder's certificates as X509 certificates.
     */
    override fun invoke(): List<X509Certificate> = holder.observer!!.certificates().map {
        it as X509Certificate
    }
}
