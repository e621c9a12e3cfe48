/*
 * Builds the fingerprint SDK factory by initializing the BMS SDK with the given context and HTTP
 * client, then reading the factory from its API provider.
 */
package spay.sdk.internal

import android.content.Context
import fingerprint.FingerprintApi
import fingerprint.FingerprintSdkFactory
import okhttp3.OkHttpClient

class FingerprintSdkProvider {
companion object {
@JvmStatic
fun createFingerprintSdkFactory(context: Context, okHttpClient: OkHttpClient): FingerprintSdkFactory {
    // A new initializer is built on every call; the context is passed directly and also wrapped as
    // settings, and the client is wrapped in a holder.
    val bmsSdk = BmsSdkInitializer(
        context = context,
        settings = AndroidContextProvider(context),
        dependencies = OkHttpClientHolder(okHttpClient),
    ).sdk
    val fingerprintApi: FingerprintApi = bmsSdk.apiProvider.fingerprintApi
    return fingerprintApi.fingerprintSdkFactory
}
}
}
