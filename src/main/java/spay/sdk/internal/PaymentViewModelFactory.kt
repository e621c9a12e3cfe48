package spay.sdk.internal

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

internal class PaymentViewModelFactory(
    private val sdkComponent: AppModule,
    private val paymentRepository: SPayApiProvider,
    private val paymentStorage: Provider<EventChannel>,
    private val exceptionHandler: ExceptionHandlerFactory,
) : Factory<SafeUseCase> {

    /**
     * Builds a new SafeUseCase from the three providers' current values on every call, then passes
     * it through Preconditions.checkNotNullFromProvides.
     */
    override fun get(): SafeUseCase {
        return Preconditions.checkNotNullFromProvides(
            SafeUseCase(
                paymentRepository.get(),
                paymentStorage.get(),
                exceptionHandler.get(),
            )
        )
    }
}
