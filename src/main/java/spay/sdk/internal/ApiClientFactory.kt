/*
 * Builds the OkHttp clients the SDK uses for network calls and the interceptor that decorates each
 * request and logs each response. The companion's createOkHttpBuilder sets up TLS from a
 * TrustProvider, adds the default hostname check and attaches both interceptors. buildPinnedClient
 * takes that builder and narrows it to a fixed host list, with certificate pins for some of those
 * hosts. The instance method createInterceptor keeps per-instance state in stickyCookies. It
 * copies the cookie and pod id from responses and resends them on later requests through the same
 * interceptor, so one factory instance should serve the whole session.
 */
package spay.sdk.internal

import java.net.SocketTimeoutException
import java.util.UUID
import java.util.concurrent.TimeUnit
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSession
import okhttp3.CertificatePinner
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import timber.log.Timber

/**
 * Holds the sticky-session state, so interceptors made by different instances do not share
 * cookies.
 */
internal class ApiClientFactory {

    // Session cookie and sticky pod id sent back on every later request
    private var stickyCookies = Pair("", "")

    companion object {
        @JvmStatic
        fun createOkHttpBuilder(
            sslInteractor: TrustProvider,
            interceptor: Interceptor,
            loggingInterceptor: HttpLoggingInterceptor
        ): OkHttpClient.Builder {
            // Starts from a fresh client's builder, with a 20000 ms read timeout.
            val builder = OkHttpClient()
                .newBuilder()
                .readTimeout(20000L, TimeUnit.MILLISECONDS)
            // The trust manager and the socket factory come from the same TrustProvider, so the
            // handshake and certificate checks use one trust configuration.
            val manager = sslInteractor.trustManager()
            val socketFactory = sslInteractor.sslContext().socketFactory
            // The application interceptor runs once per call, while the logging interceptor is a
            // network interceptor and sees each request actually sent on the wire.
            return builder
                .sslSocketFactory(socketFactory, manager)
                .hostnameVerifier(::verifyWithDefaultVerifier)
                .addInterceptor(interceptor)
                .addNetworkInterceptor(loggingInterceptor)
        }

        // Delegates to the platform's default HTTPS hostname verifier, so the certificate must
        // match the host name.
        private fun verifyWithDefaultVerifier(host: String, session: SSLSession): Boolean {
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(host, session)
        }

        @JvmStatic
        fun buildPinnedClient(okHttpBuilder: OkHttpClient.Builder): OkHttpClient {
            // The mock host is read from SdkDefaults.mockBaseUrl on every call, and toHttpUrl
            // throws IllegalArgumentException if that value is not a valid URL.
            val trustedHostsList =
                listOf(
                    "api.gateway.example",
                    "cms-res.online.bank.example",
                    "psi.api.gateway.example",
                    "ift.api.gateway.example",
                    "test.stat.online.bank.example",
                    "ecomtest.bank.example",
                    "ift.api2.gateway.example",
                    // the mock environments' gateway, wherever SdkDefaults.mockBaseUrl points
                    SdkDefaults.mockBaseUrl.toHttpUrl().host,
                    "installments.example"
                )
            // The hostname verifier set here replaces the one set in createOkHttpBuilder. Hosts in
            // the trusted list but without a pin entry are only checked by the trust manager and
            // the hostname verifier.
            return okHttpBuilder
                .hostnameVerifier { host, session ->
                    verifyTrustedHost(trustedHostsList, host, session)
                }
                .certificatePinner(
                    CertificatePinner.Builder()
                        .add(
                            "api.gateway.example",
                            "sha256/7elmVcrqe5LqpkOcZLcur1PUzJuCB56JAjzUweAxS2E="
                        )
                        .add(
                            "ift.api.gateway.example",
                            "sha256/AcoaewjULXO16biY5lTYoeDGuovoBDGKMgwh3fyDjDY=",
                            "sha256/BEeqSxjEi56NsW6RgJKG3Sfv1qULqA0whOuecLqOHco="
                        )
                        .add(
                            "cms-res.online.bank.example",
                            "sha256/Ei1eHlfkJAM6yEvZMEz/u6geFBk7ZYkeJFMGkTLJZ+c="
                        )
                        .add(
                            "test.stat.online.bank.example",
                            "sha256/6X/tipg/L8FK8Oc1cjhP4TcNp/U8JnO3GO4yMUhDe8g="
                        )
                        .add(
                            "ift.api2.gateway.example",
                            "sha256/ilPFlvGVgUY9unTxWhbEXXgAdgENG9LPA3sSylAFQXA="
                        )
                        .build()
                )
                .build()
        }

        private fun verifyTrustedHost(
            trustedHostsList: List<String>,
            host: String,
            session: SSLSession
        ): Boolean {
            // A host must match a list entry exactly, and the && short-circuits, so an unlisted
            // host is rejected before the default verifier runs.
            return host in trustedHostsList &&
                HttpsURLConnection.getDefaultHostnameVerifier().verify(host, session)
        }
    }

    fun createInterceptor(globalExceptionHandler: DynatraceStatus): Interceptor =
        Interceptor { chain ->
            var request = chain.request()
            // An empty cookie means no session has been captured yet, so no sticky headers are
            // sent.
            if (stickyCookies.first.isNotEmpty()) {
                val stickyRequest = request.newBuilder()
                    .addHeader("Cookie", stickyCookies.first)
                    .addHeader("x-pod-sticky", stickyCookies.second)
                    .build()
                request = stickyRequest
            }
            val newRequestBuilder = request.newBuilder()
            // The UUID with its dashes removed gives a 32-character hex request id, new for each
            // request.
            val requestId = UUID.randomUUID().toString().replace("-", "")
            // The time is local time to the second with a numeric offset such as +03:00.
            val userTm = ZonedDateTime.now().format(
                DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX")
            )
            val newRequest: Request = newRequestBuilder
                .addHeader("RqUID", requestId)
                .addHeader("UserTm", userTm)
                .addHeader("Accept-Language", "RU")
                .build()
            // A SocketTimeoutException is reported and then rethrown, so the caller still sees the
            // failure.
            val response = try {
                val resp = chain.proceed(newRequest)
                // A response whose code equals the handler's configured statusCode is reported as
                // ERROR_404 and still returned unchanged.
                if (resp.code == globalExceptionHandler.statusCode)
                    globalExceptionHandler.dynatraceUtil.report(PaymentEvent.ERROR_404, null)
                resp
            } catch (e: SocketTimeoutException) {
                globalExceptionHandler.dynatraceUtil.report(PaymentEvent.TIMEOUT_ERROR, null)
                throw e
            }
            Timber.d("REQUEST TO ${response.request.url.pathSegments[response.request.url.pathSize - 1]} : $newRequest")
            // The stored pair is replaced only when both headers are present, so a response with
            // just one of them leaves the old session in place.
            if (response.headers["set-cookie"] != null && response.headers["x-pod-sticky"] != null)
                stickyCookies = stickyCookies.copy(
                    response.headers["set-cookie"].orEmpty(),
                    response.headers["x-pod-sticky"].orEmpty()
                )

            val builder = StringBuilder()
            builder.append(response.toString())
            val headers = response.headers
            builder.appendLine()
            builder.appendLine()
            builder.append("Headers:")
            builder.appendLine()
            builder.append(headers)
            builder.appendLine()
            builder.appendLine()
            builder.append("Body:")
            builder.appendLine()
            builder.append("{")
            // peekBody copies the whole body without consuming it, so the caller can still read
            // the response body after it has been logged.
            val body = response.peekBody(Long.MAX_VALUE)
            builder.append(body.string())
            builder.appendLine()
            builder.appendLine()

            Timber.d("RESPONSE FROM ${response.request.url.pathSegments[response.request.url.pathSize - 1]} : $builder")
            response
        }
}
