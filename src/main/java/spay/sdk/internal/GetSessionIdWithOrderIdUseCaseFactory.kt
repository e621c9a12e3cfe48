/*
 * Factory for the order-id session use case. Unlike the other use-case factories here, it does not
 * call a constructor itself: it hands the four provider values to the AppModule's
 * provideGetCheckoutDataUseCase.
 */
package spay.sdk.internal

import javax.inject.Provider
import dagger.internal.Factory
import dagger.internal.Preconditions

internal class GetSessionIdWithOrderIdUseCaseFactory(
    private val module: AppModule,
    private val sPayRepositoryProvider: Provider<PaymentRepository>,
    private val sPayStorageProvider: Provider<EventChannel>,
    private val bnplHandlerProvider: Provider<PaymentFlags>,
    private val exceptionHandlerProvider: Provider<ExceptionHandler>,
) : Factory<GetSessionIdWithOrderIdUseCase> {
    /**
     * Each get resolves all four providers again and passes them to the module in this order.
     */
    override fun get(): GetSessionIdWithOrderIdUseCase {
        val iSPayRepository = sPayRepositoryProvider.get()
        val iSPayStorage = sPayStorageProvider.get()
        val bnplHandler = bnplHandlerProvider.get()
        val exceptionHandler = exceptionHandlerProvider.get()
        // Whatever the module returns is checked for null here, so a null result throws instead of
        // reaching the graph.
        return Preconditions.checkNotNullFromProvides(
            module.provideGetCheckoutDataUseCase(
                iSPayRepository,
                iSPayStorage,
                bnplHandler,
                exceptionHandler
            )
        )
    }
}
