package spay.sdk.internal

import m6.a_2
import q5.d_2
import q5.h_2

/**
 * Each get() builds a new CheckDeviceUseCase from the interactor and storage obtained during that
 * call.
 */
internal class FingerprintViewModelProvider(private val module : AppModule,
                                            private val fingerprintInteractor: a_2<PaymentCommandHandler>,
                                            private val sPayStorage : a_2<EventChannel>
) : d_2<CheckDeviceUseCase> {

    // The created instance is checked to be non-null before it is returned
    override fun get(): CheckDeviceUseCase =
        h_2.d(
            CheckDeviceUseCase(
                interactor = fingerprintInteractor.get(),
                sPayStorage = sPayStorage.get()
            )
        )

}
