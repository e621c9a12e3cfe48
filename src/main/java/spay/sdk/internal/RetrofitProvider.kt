/*
 * Supplies Retrofit to the Dagger graph. get reads SdkDefaults.environment on every call and maps
 * it to a gateway base address. It builds on the client from okHttpProvider and wraps the result
 * in checkNotNullFromProvides.
 */
package spay.sdk.internal

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import okhttp3.OkHttpClient
import retrofit2.Retrofit

internal class RetrofitProvider(
    private val apimodule: ApiClientFactory,
    private val okHttpProvider: Provider<OkHttpClient>,
) : Factory<Retrofit> {

    override fun get(): Retrofit {
        // Each call builds a new Retrofit on the client the provider returns, with the HTML page
        // converter.
        return Preconditions.checkNotNullFromProvides(
            Retrofit.Builder()
            .baseUrl(
                // базовый адрес выбирается по окружению SDK
                when (SdkDefaults.environment) {
                    // Production, preprod and dev each use their own host, both UAT variants share
                    // one host, and both mock variants take SdkDefaults.mockBaseUrl.
                    Const.SdkEnviroment.PROD -> "https://gate1.vendor.example/sdk-gateway/v1/"
                    Const.SdkEnviroment.PREPROD -> "https://psi.gate1.vendor.example/sdk-gateway/v1/"
                    Const.SdkEnviroment.DEV -> "https://ift.gate1.vendor.example/sdk-gateway/v1/"
                    // Retrofit's baseUrl rejects an address whose path does not end in a slash, so
                    // mockBaseUrl must keep that form or build fails.
                    Const.SdkEnviroment.DEV_MOCK -> SdkDefaults.mockBaseUrl
                    Const.SdkEnviroment.TEST_MOCK -> SdkDefaults.mockBaseUrl
                    Const.SdkEnviroment.DEV_UAT -> "https://ift.gate2.vendor.example/sdk-gateway/v1/"
                    Const.SdkEnviroment.TEST_UAT -> "https://ift.gate2.vendor.example/sdk-gateway/v1/"
                }
            )
            .client(okHttpProvider.get())
            .addConverterFactory(HtmlPageConverter.Factory)
            .build()
        )
    }
}
