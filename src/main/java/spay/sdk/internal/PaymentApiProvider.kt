/*
 * Supplies PaymentApi by asking a Retrofit provider for its instance and creating the API
 * interface from it.
 */
package spay.sdk.internal

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import retrofit2.Retrofit

// Provider for PaymentApi instances created by Retrofit
internal class  PaymentApiProvider(
  private val module: ApiClientFactory,
  retrofitProvider: PaymentApiRetrofitProvider,
) : Factory<PaymentApi> {

  /**
   * The field is typed as Provider<Retrofit>, so the assignment compiles only because
   * PaymentApiRetrofitProvider is one.
   */
  private val retrofitProvider: Provider<Retrofit> = retrofitProvider

  // Create API proxy instance
  override fun get(): PaymentApi {
    val retrofit = retrofitProvider.get()
    // Each call builds a new proxy. A null result throws instead of being returned.
    return Preconditions.checkNotNullFromProvides(retrofit.create(PaymentApi::class.java))
  }
}
