/*
 * Builds a fresh GetSessionIdWithPurchaseUseCase on every get() from four providers. The
 * repository and exception-handler factories arrive as concrete types and are kept only as
 * Provider views.
 */
package spay.sdk.internal

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

internal class GetSessionIdWithPurchaseUseCaseFactory(private val appModule: AppModule, payRepositoryFactory: SPayApiProvider, private val storageProvider: Provider<EventChannel>, private val bnplHandlerProvider: Provider<PaymentFlags>, exceptionHandlerFactory: ExceptionHandlerFactory) : Factory<GetSessionIdWithPurchaseUseCase> {
    /**
     * Each get() asks every provider for a fresh dependency, then passes the new interactor
     * through Preconditions.checkNotNullFromProvides.
     */
    private val payRepositoryProvider: Provider<PaymentRepository> = payRepositoryFactory
    /**
     * Storing them as Provider fields requires SPayApiProvider and ExceptionHandlerFactory to
     * implement Provider of PaymentRepository and Provider of ExceptionHandler, or this does not
     * compile.
     */
    private val exceptionHandlerProvider: Provider<ExceptionHandler> = exceptionHandlerFactory

    override fun get(): GetSessionIdWithPurchaseUseCase =
        Preconditions.checkNotNullFromProvides(GetSessionIdWithPurchaseUseCase(payRepositoryProvider.get(), storageProvider.get(), bnplHandlerProvider.get(), exceptionHandlerProvider.get()))
}
