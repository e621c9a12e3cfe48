package spay.sdk.internal

import m6.a_2

internal class SPayViewModelProvider(private val appModule: AppModule, payRepositoryFactory: SPayRepositoryFactory, private val storageProvider: a_2<EventChannel>, private val bnplHandlerProvider: a_2<PaymentFlags>, exceptionHandlerFactory: ExceptionHandlerFactory) : q5.d_2<SPayInteractor> {
    /**
     * Each get() asks every provider for a fresh dependency, then passes the new interactor
     * through q5.h_2.d.
     */
    private val payRepositoryProvider: a_2<SPayRepository> = payRepositoryFactory
    private val exceptionHandlerProvider: a_2<ExceptionHandler> = exceptionHandlerFactory

    override fun get(): SPayInteractor =
        q5.h_2.d(SPayInteractor(payRepositoryProvider.get(), storageProvider.get(), bnplHandlerProvider.get(), exceptionHandlerProvider.get()))
}
