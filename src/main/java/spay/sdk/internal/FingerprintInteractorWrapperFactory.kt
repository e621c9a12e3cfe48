package spay.sdk.internal

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

// Provider for FingerprintInteractorWrapper instances
class  FingerprintInteractorWrapperFactory(
  private val module: AppModule,
  private val fingerprintInteractorProvider: Provider<PaymentCommandHandler>,
) : Factory<FingerprintInteractorWrapper> {

  // Creates a new FingerprintInteractorWrapper instance
  override fun get(): FingerprintInteractorWrapper {
    // A new wrapper is built on every get() around whatever the provider returns.
    val fingerprintInteractor = fingerprintInteractorProvider.get()
    return Preconditions.checkNotNullFromProvides(FingerprintInteractorWrapper(fingerprintInteractor))
  }
}
