package certificates

import java.security.cert.X509Certificate
import okhttp3.internal.connection.RealConnection

/**
 * Invoking throws if holder.observer is null or any certificate isn't X509.
 */
class CertificateLoader(
    val holder: RealConnection,
) : () -> List<X509Certificate> {

    /**
     * Returns the holder's certificates as X509 certificates.
     */
    override fun invoke(): List<X509Certificate> = holder.handshake()!!.peerCertificates.map {
        it as X509Certificate
    }
}
