package spay.sdk.internal

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

internal class GetPaymentTokenWithOrderIdUseCaseFactory(
    private val sdkComponent: AppModule,
    private val paymentRepository: SPayApiProvider,
    private val paymentStorage: Provider<EventChannel>,
    private val exceptionHandler: ExceptionHandlerFactory,
) : Factory<GetPaymentTokenWithOrderIdUseCase> {

    /**
     * Builds a new GetPaymentTokenWithOrderIdUseCase from the three providers' current values on every call, then passes
     * it through Preconditions.checkNotNullFromProvides.
     */
    override fun get(): GetPaymentTokenWithOrderIdUseCase {
        return Preconditions.checkNotNullFromProvides(
            GetPaymentTokenWithOrderIdUseCase(
                paymentRepository.get(),
                paymentStorage.get(),
                exceptionHandler.get(),
            )
        )
    }
}
