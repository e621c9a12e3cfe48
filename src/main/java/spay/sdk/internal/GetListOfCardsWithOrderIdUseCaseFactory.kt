package spay.sdk.internal

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

internal class GetListOfCardsWithOrderIdUseCaseFactory(
    private val module: AppModule,
    private val sPayRepositoryProvider: Provider<PaymentRepository>,
    private val exceptionHandlerProvider: ExceptionHandlerFactory,
) : Factory<GetListOfCardsWithOrderIdUseCase> {
    /**
     * Every call builds a new GetListOfCardsWithOrderIdUseCase, taking the repository and exception handler from
     * their providers at that moment.
     */
    override fun get(): GetListOfCardsWithOrderIdUseCase {
        return Preconditions.checkNotNullFromProvides(
            GetListOfCardsWithOrderIdUseCase(
                sPayRepository = sPayRepositoryProvider.get(),
                exceptionHandler = exceptionHandlerProvider.get(),
            )
        )
    }
}
