package spay.sdk.internal

import android.content.Context
import fingerprint.FingerprintApi
import fingerprint.FingerprintSdkFactory
import s7.z_2

/**
 * Creates a fresh BmsSdkInitializer on each call, passing the Context both directly and through
 * AndroidContextProvider.
 */
internal fun createFingerprintSdkFactory(context: Context, okHttpClient: z_2): FingerprintSdkFactory {
    val bmsSdk = BmsSdkInitializer(
        context = context,
        settingsModule = AndroidContextProvider(context),
        sdkOkHttpClient = ProviderHolder(okHttpClient),
    ).sdk
    val fingerprintApi: FingerprintApi = bmsSdk.apiProvider.fingerprintApi
    return fingerprintApi.fingerprintSdkFactory
}
