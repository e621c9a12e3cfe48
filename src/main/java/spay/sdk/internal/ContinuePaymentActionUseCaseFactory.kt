/*
 * Supplies ContinuePaymentActionUseCase to the graph: each get() reads the repository, store,
 * event channel and order screen interactor from their providers and builds a new use case from
 * them.
 */
package spay.sdk.internal

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

internal class ContinuePaymentActionUseCaseFactory(
    private val module: AppModule,
    private val sPayRepositoryProvider: Provider<PaymentRepository>,
    private val sPayDataContractProvider: Provider<PaymentStore>,
    private val sPayStorageProvider: Provider<EventChannel>,
    private val orderScreenInteractorProvider: Provider<OrderScreenInteractor>,
) : Factory<ContinuePaymentActionUseCase> {
    override fun `get`(): ContinuePaymentActionUseCase {
        val sPayRepository = sPayRepositoryProvider.get()
        val sPayDataContract = sPayDataContractProvider.get()
        val sPayStorage = sPayStorageProvider.get()
        // Each provider is asked once per get(), so whether these instances are shared depends on
        // each provider's own scope.
        val orderScreenInteractor = orderScreenInteractorProvider.get()
        // The module's provider method body, inlined
        return Preconditions.checkNotNullFromProvides(
            ContinuePaymentActionUseCase(sPayRepository, sPayDataContract, sPayStorage, orderScreenInteractor)
        )
    }
}
