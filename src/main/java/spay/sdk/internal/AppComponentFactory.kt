package spay.sdk.internal

import android.content.Context
import spay.sdk.R

/** The SDK's certificates, bundled in res/raw, that the trust provider loads. */
internal val certificates: List<Int> = listOf(R.raw.spay_gateway_stand_in)

/** Builds the SDK's graph with its real modules; SPaySdkApp does this once at start. */
internal fun createAppComponent(context: Context): AppComponent = AppComponent(
    BnplModule(),
    SslModule(),
    PaymentStoreModule(),
    ApiClientFactory(),
    Dependency(),
    AppModule(),
    NetworkModule(),
    context.applicationContext,
    certificates,
)
