/*
 * Builds TLS trust from certificates bundled as raw resources. Each one is parsed as X.509 into an
 * in-memory key store, which seeds a trust manager factory. The X509 trust manager and a TLS
 * SSLContext both come from that factory. Everything is built once, at construction, and the
 * getters return those same instances.
 */
package spay.sdk.internal

import android.content.Context

import java.security.KeyStore
import java.security.cert.CertificateFactory

import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

internal class ResourceTrustProvider(
    context: Context,
    certsResourceIds: List<Int>,
) : TrustProvider {

    private val keyStore: KeyStore =
        loadCertificates(
            context = context,
            certsResourcesIds = certsResourceIds,
        )

    /**
     * Property initializers run in declaration order, so keyStore must already exist here.
     * trustManagerFactory must also come before findX509TrustManager, which reads the field.
     */
    private val trustManagerFactory: TrustManagerFactory = createTrustManagerFactory(keyStore)

    private val trustManager: X509TrustManager = findX509TrustManager()

    private val sslContext: SSLContext = createSslContext(trustManagerFactory)

    override fun keyStore(): KeyStore = keyStore

    override fun trustManager(): X509TrustManager = trustManager

    override fun sslContext(): SSLContext = sslContext

    private fun createSslContext(trustManagerFactory: TrustManagerFactory): SSLContext {
        // No key managers are given, so no client certificate is offered, and a null random source
        // means the default one is used.
        return SSLContext.getInstance("TLS")
            .apply { init(null, trustManagerFactory.trustManagers, null) }
    }

    private fun createTrustManagerFactory(keyStore: KeyStore): TrustManagerFactory {
        return TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            .apply { init(keyStore) }
    }

    private fun loadCertificates(
        context: Context,
        certsResourcesIds: List<Int>
    ): KeyStore {
        // load(null, null) creates an empty store, and it must run before any entries are added.
        val keyStore = KeyStore.getInstance(KeyStore.getDefaultType())
            .apply { load(null, null) }
        with(CertificateFactory.getInstance("X.509")) {
            certsResourcesIds
                .map(context.resources::openRawResource)
                .map { stream -> stream.use(::generateCertificate) }
                .forEachIndexed { i, cert -> keyStore.setCertificateEntry(i.toString(), cert) }
        }
        return keyStore
    }

    private fun findX509TrustManager(): X509TrustManager {
        return trustManagerFactory.trustManagers.firstOrNull { it is X509TrustManager }
            ?.let { it as X509TrustManager }
            ?: trustManagerFactory.trustManagers[0] as X509TrustManager
    }
}
