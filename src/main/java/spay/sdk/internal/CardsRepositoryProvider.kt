package spay.sdk.internal

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

internal class CardsRepositoryProvider(
    private val module: AppModule,
    private val sPayRepositoryProvider: Provider<PaymentRepository>,
    private val exceptionHandlerProvider: ExceptionHandlerFactory,
) : Factory<CardsFlowUseCase> {
    /**
     * Every call builds a new CardsFlowUseCase, taking the repository and exception handler from
     * their providers at that moment.
     */
    override fun get(): CardsFlowUseCase {
        return Preconditions.checkNotNullFromProvides(
            CardsFlowUseCase(
                sPayRepository = sPayRepositoryProvider.get(),
                exceptionHandler = exceptionHandlerProvider.get(),
            )
        )
    }
}
