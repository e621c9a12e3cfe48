/*
 * Supplies the trust manager, key store and SSL context that are passed to the OkHttp builder.
 */
package spay.sdk.internal;

import java.security.KeyStore;

import javax.net.ssl.SSLContext;
import javax.net.ssl.X509TrustManager;

public interface TrustProvider {

    X509TrustManager trustManager();

    KeyStore keyStore();

    SSLContext sslContext();
}
