/*
 * Builds the Retrofit instance behind PaymentApiProvider. The base URL is chosen from
 * SdkDefaults.environment, and Gson parses bodies over the client from okHttpClientProvider.
 */
package spay.sdk.internal

import dagger.internal.Factory
import javax.inject.Provider
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

internal class PaymentApiRetrofitProvider(
    private val networkModule: ApiClientFactory,
    private val okHttpClientProvider: Provider<OkHttpClient>,
) : Factory<Retrofit> {

    override fun get(): Retrofit {
        val okHttpClient: OkHttpClient = okHttpClientProvider.get()

        // The environment is read on every get(), and a Retrofit that is already built keeps the
        // base URL it was given.
        return Retrofit.Builder()
            .baseUrl(
                when (SdkDefaults.environment) {
                    // The when is an expression, so it must cover every environment; a new
                    // environment won't compile until it is added here.
                    Const.SdkEnviroment.PROD -> "https://gate1.sdkhost.example/sdk-gateway/v1/"
                    Const.SdkEnviroment.PREPROD -> "https://psi.gate1.sdkhost.example/sdk-gateway/v1/"
                    Const.SdkEnviroment.DEV -> "https://ift.gate1.sdkhost.example/sdk-gateway/v1/"
                    // Both mock environments use the configurable mockBaseUrl, which must end in a
                    // slash or Retrofit's builder throws.
                    Const.SdkEnviroment.DEV_MOCK,
                    Const.SdkEnviroment.TEST_MOCK -> SdkDefaults.mockBaseUrl
                    Const.SdkEnviroment.DEV_UAT,
                    Const.SdkEnviroment.TEST_UAT -> "https://ift.gate2.sdkhost.example/sdk-gateway/v1/"
                }
            )
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }
}
