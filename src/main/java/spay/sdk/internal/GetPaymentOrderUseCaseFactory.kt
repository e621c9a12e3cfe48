/*
 * Supplies GetPaymentOrderUseCase to the graph, building a new one on every get() from the
 * repository, event channel and exception handler its providers return.
 */
package spay.sdk.internal

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

internal class GetPaymentOrderUseCaseFactory(
    private val object_appmodule: AppModule,
    private val spayRepositoryProvider: Provider<PaymentRepository>,
    private val eventChannelImplProvider: Provider<EventChannel>,
    private val spayExceptionHandlerProvider: Provider<ExceptionHandler>
) : Factory<GetPaymentOrderUseCase> {

    override fun get(): GetPaymentOrderUseCase {
        // A null result fails here with a NullPointerException.
        return Preconditions.checkNotNullFromProvides(
            GetPaymentOrderUseCase(
                spayRepositoryProvider.get(),
                eventChannelImplProvider.get(),
                spayExceptionHandlerProvider.get()
            )
        )
    }
}
