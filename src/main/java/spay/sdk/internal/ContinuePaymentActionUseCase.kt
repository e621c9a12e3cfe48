/*
 * Decides how a paused payment goes on using only state read from PaymentStore. Without
 * authorization it posts an active session-status result to the EventChannel. Otherwise it takes
 * the card that fits the stored scenario and asks the order screen interactor for that card's
 * order data, falling back to the same status event when no card is stored.
 */
package spay.sdk.internal

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import spay.sdk.domain.model.Scenarios

internal class ContinuePaymentActionUseCase(
    private val sPayRepository: PaymentRepository,
    private val sPayDataContract: PaymentStore,
    private val sPayStorage: EventChannel,
    private val orderScreenInteractor: OrderScreenInteractor
) : UseCase<CoroutineDispatcher>() {

    /**
     * 1. Токена нет - возвращаем sessionStatusResult
     * 2. Токен есть - запрашиваем данные экрана заказа по карте выбранного сценария
     **/
    suspend fun invoke(dispatcher: CoroutineDispatcher) {
        // A token that is empty or only whitespace counts as no session, so no card lookup or
        // network request is tried.
        if (sPayDataContract.authorization.isBlank()) {
            sPayStorage.postEvent(ApiResult.SessionStatusResult(StateMarker.ActiveState.INSTANCE))
        } else {
            // Auto-pay reads selectedCard and manual pay reads cardSelection. Any other scenario
            // posts no event and starts no request, so the caller gets no result.
            when (sPayDataContract.scenario) {
                Scenarios.AutoPayScenario -> {
                    sPayDataContract.selectedCard?.let {
                        orderScreenInteractor.getOrderScreenData(it, Dispatchers.IO)
                    } ?: run {
                        // в данные нет привязанной карты
                        sPayStorage.postEvent(ApiResult.SessionStatusResult(StateMarker.ActiveState.INSTANCE))
                    }
                }
                Scenarios.ManualPayScenario -> {
                    sPayDataContract.cardSelection?.let {
                        orderScreenInteractor.getOrderScreenData(it, Dispatchers.IO)
                    } ?: run {
                        // в данные нет привязанной карты
                        sPayStorage.postEvent(ApiResult.SessionStatusResult(StateMarker.ActiveState.INSTANCE))
                    }
                }

                else -> Unit
            }
        }
    }
}
