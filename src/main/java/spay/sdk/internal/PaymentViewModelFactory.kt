package spay.sdk.internal

import m6.a_2

internal class PaymentViewModelFactory(
    private val sdkComponent: AppModule,
    private val paymentRepository: SPayApiProvider,
    private val paymentStorage: a_2<EventChannel>,
    private val exceptionHandler: ExceptionHandlerFactory,
) : q5.d_2<SafeUseCase> {

    /**
     * Builds a new SafeUseCase from the three providers' current values on every call, then passes
     * it through q5.h_2.d.
     */
    override fun get(): SafeUseCase {
        return q5.h_2.d(
            SafeUseCase(
                paymentRepository.get(),
                paymentStorage.get(),
                exceptionHandler.get(),
            )
        )
    }
}
