package spay.sdk.internal

import m6.a_2
import q5.d_2
import q5.h_2

/**
 * Builds the use case from its providers; the module argument is not kept.
 */
internal class PaymentTokenWithPurchaseUseCaseFactory(
    module: AppModule,
    repositoryProvider: SPayApiProvider,
    storageProvidier: a_2<EventChannel>,
    exceptionHandlerProvider: ExceptionHandlerFactory,
) : d_2<GetPaymentTokenWithPurchaseUseCase> {

    private val repositoryProvider = repositoryProvider
    private val eventChannelProvider = storageProvidier
    private val exceptionHandlerProvier = exceptionHandlerProvider

    override fun get(): GetPaymentTokenWithPurchaseUseCase {
        // Each get call fetches fresh dependencies from the providers before the result goes
        // through h_2.d.
        return h_2.d(
            GetPaymentTokenWithPurchaseUseCase(
                repositoryProvider.get(),
                eventChannelProvider.get(),
                exceptionHandlerProvier.get()
            )
        )
    }
}
