package spay.sdk.internal

import kotlinx.coroutines.CoroutineDispatcher

internal class HandleResponsesCaller(
    private val interactor: OrderScreenInteractor2,
    private val request: OrderScreenInteractorRequestParams,
    private val scope: CoroutineDispatcher
) {

    /**
     * The request and dispatcher are bound up front, so callers invoke this with no arguments.
     */
    suspend operator fun invoke() {
        interactor.getOrderScreenData(request, scope)
    }
}
