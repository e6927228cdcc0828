/*
 * Finds the CA certificate that signed a given certificate: the constructor groups the CA
 * certificates by subject name, and each lookup narrows by issuer name before checking signatures.
 */
package app.tls

import okhttp3.internal.tls.TrustRootIndex
import javax.security.auth.x500.X500Principal
import java.security.cert.X509Certificate

/**
 * Indexes CA certificates by subject, so that the issuer of a certificate can be
 * looked up and confirmed by checking the certificate's signature against it.
 */
class IssuerCertificateIndex(
  vararg caCerts: X509Certificate
) : TrustRootIndex {

  private val issuerToCertificates: MutableMap<X500Principal, MutableSet<X509Certificate>> =
    mutableMapOf<X500Principal, MutableSet<X509Certificate>>().apply {
      for (caCert in caCerts) {
        val principal = caCert.subjectX500Principal
        // Several CAs can share one subject, so each subject maps to a set, and equal certificates
        // passed twice are stored once.
        getOrPut(principal) { mutableSetOf() }.add(caCert)
      }
    }

  override fun findByIssuerAndSignature(cert: X509Certificate): X509Certificate? {
    val issuer = cert.issuerX500Principal
    val issuerCertificates = issuerToCertificates[issuer] ?: return null
    var issuerCert: X509Certificate? = null
    // Each candidate's key is tried in turn; verify throws when the signature does not match, so
    // the first key that passes is returned.
    for (ic in issuerCertificates) {
      try {
        cert.verify(ic.publicKey)
        issuerCert = ic
        break
      } catch (e: Exception) {
      }
    }
    return issuerCert
  }

  override fun equals(other: Any?): Boolean {
    return other === this ||
      other is IssuerCertificateIndex &&
      other.issuerToCertificates == issuerToCertificates
  }

  override fun hashCode(): Int = issuerToCertificates.hashCode()

}
