package spay.sdk.internal

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext

internal class HandleResponsesCaller(
    private val interactor: OrderScreenInteractor,
    private val request: OrderScreenInteractorRequestParams,
    private val scope: CoroutineDispatcher
) {

    /**
     * The request and dispatcher are bound up front, so callers invoke this with no arguments. It
     * runs outside the caller's job, so it outlives the sheet that started it.
     */
    suspend operator fun invoke() {
        withContext(scope + SupervisorJob()) { interactor.getOrderScreenData(request, scope) }
    }
}
