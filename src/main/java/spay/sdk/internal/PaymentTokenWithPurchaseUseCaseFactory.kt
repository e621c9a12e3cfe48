/*
 * Builds a new GetPaymentTokenWithPurchaseUseCase on every get, as a Dagger Factory, from a
 * repository provider, an event channel provider and an exception handler provider.
 */
package spay.sdk.internal

import javax.inject.Provider
import dagger.internal.Factory
import dagger.internal.Preconditions

internal class PaymentTokenWithPurchaseUseCaseFactory(
    module: AppModule,
    repositoryProvider: SPayApiProvider,
    storageProvidier: Provider<EventChannel>,
    exceptionHandlerProvider: ExceptionHandlerFactory,
) : Factory<GetPaymentTokenWithPurchaseUseCase> {

    /**
     * These are kept as providers rather than resolved instances, so nothing is resolved until get
     * runs.
     */
    private val repositoryProvider = repositoryProvider
    private val eventChannelProvider = storageProvidier
    private val exceptionHandlerProvier = exceptionHandlerProvider

    override fun get(): GetPaymentTokenWithPurchaseUseCase {
        // Each get call fetches fresh dependencies from the providers before the result goes
        // through Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(
            GetPaymentTokenWithPurchaseUseCase(
                repositoryProvider.get(),
                eventChannelProvider.get(),
                exceptionHandlerProvier.get()
            )
        )
    }
}
