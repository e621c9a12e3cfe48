package spay.sdk.internal

import m6.a_2
import q5.d_2
import q5.h_2

internal class GetCheckoutDataFactory(
    private val module: AppModule,
    private val sPayRepositoryProvider: a_2<SPayRepository>,
    private val sPayStorageProvider: a_2<SPayStorage>,
    private val bnplHandlerProvider: a_2<BnplHandler>,
    private val exceptionHandlerProvider: a_2<ExceptionHandler>,
) : d_2<BnplPaymentUseCase> {
    /**
     * Each get resolves all four providers again and passes them to the module in this order.
     */
    override fun get(): BnplPaymentUseCase {
        val iSPayRepository = sPayRepositoryProvider.get()
        val iSPayStorage = sPayStorageProvider.get()
        val bnplHandler = bnplHandlerProvider.get()
        val exceptionHandler = exceptionHandlerProvider.get()
        return h_2.d(
            module.provideGetCheckoutDataUseCase(
                iSPayRepository,
                iSPayStorage,
                bnplHandler,
                exceptionHandler
            )
        )
    }
}
