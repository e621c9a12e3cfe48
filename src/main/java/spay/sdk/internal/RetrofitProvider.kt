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
        // Each call builds a new Retrofit on the client the provider returns, with the SDK JSON
        // converter.
        return Preconditions.checkNotNullFromProvides(
            Retrofit.Builder()
            .baseUrl(
                // базовый адрес выбирается по окружению SDK
                when (SdkDefaults.environment.ordinal) {
                    0 -> "https://gate1.vendor.example/sdk-gateway/v1/"
                    1 -> "https://psi.gate1.vendor.example/sdk-gateway/v1/"
                    2 -> "https://ift.gate1.vendor.example/sdk-gateway/v1/"
                    3 -> SdkDefaults.mockBaseUrl
                    4 -> SdkDefaults.mockBaseUrl
                    5 -> "https://ift.gate2.vendor.example/sdk-gateway/v1/"
                    6 -> "https://ift.gate2.vendor.example/sdk-gateway/v1/"
                    else -> throw NoWhenBranchMatchedException()
                }
            )
            .client(okHttpProvider.get())
            .addConverterFactory(JsonConverterFactory.ConverterFactoryProvider)
            .build()
        )
    }
}
