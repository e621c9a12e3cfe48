/*
 * Builds a new GetPaymentPlanBnplUseCase on every get call. Each one gets a repository and an
 * exception handler fetched fresh from their providers.
 */
package spay.sdk.internal

import javax.inject.Provider

internal class PaymentHandlerProvider(
    private val module: AppModule,
    private val sPayRepositoryProvider: Provider<PaymentRepository>,
    private val exceptionHandlerProvider: ExceptionHandlerFactory,
) : Provider<GetPaymentPlanBnplUseCase> {
    override fun get(): GetPaymentPlanBnplUseCase = checkNotNull(
        GetPaymentPlanBnplUseCase(
            sPayRepositoryProvider.get(),
            exceptionHandlerProvider.get()
        )
    )
}
