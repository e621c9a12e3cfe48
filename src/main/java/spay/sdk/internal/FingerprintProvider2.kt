package spay.sdk.internal

import m6.a_2
import q5.d_2
import q5.h_2

// Provider for FingerprintInteractorWrapper instances
class  FingerprintProvider2(
  private val module: AppModule,
  @JvmField private val fingerprintInteractorProvider: a_2<PaymentCommandHandler>,
) : d_2<FingerprintInteractorWrapper> {

  // Creates a new FingerprintInteractorWrapper instance
  override fun get(): FingerprintInteractorWrapper {
    // A new wrapper is built on every get() around whatever the provider returns. The !! throws if
    // the result is null.
    val fingerprintInteractor = fingerprintInteractorProvider.get()
    return h_2.d(FingerprintInteractorWrapper(fingerprintInteractor))!!
  }
}
