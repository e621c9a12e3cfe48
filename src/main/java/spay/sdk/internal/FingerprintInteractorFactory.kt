package spay.sdk.internal

import m6.a_2
import q5.d_2
import q5.h_2

class FingerprintInteractorFactory(
    val module: AppModule,
    val fingerprintInteractorProvider: a_2<PaymentCommandHandler>,
) : d_2<Any?> {
    /**
     * Each get() builds a new FingerprintUseCase around whatever handler the provider currently
     * returns.
     */
    override fun get(): Any = h_2.d(FingerprintUseCase(fingerprintInteractorProvider.get()))
}
