package certificates

import java.security.cert.X509Certificate
import okhttp3.internal.connection.RealConnection

/**
 * Invoking throws if connection.handshake is null or any certificate isn't X509.
 */
class CertificateLoader(
    val connection: RealConnection,
) : () -> List<X509Certificate> {

    /**
     * Returns the connection's certificates as X509 certificates.
     */
    override fun invoke(): List<X509Certificate> = connection.handshake()!!.peerCertificates.map {
        it as X509Certificate
    }
}
