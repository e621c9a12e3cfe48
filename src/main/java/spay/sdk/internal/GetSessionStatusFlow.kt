/*
 * Shows a loading state, then works out whether the payment still needs setting up. With no
 * stored, authorized session, it waits half a second, reports the active state and marks the store
 * for a full order. Otherwise it asks the repository for the session status through the exception
 * handler, whose second block runs the whole use case again. It then reports active or idle, or
 * posts the error.
 */
package spay.sdk.internal

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import spay.sdk.R
import spay.sdk.SPaySdkApp

internal class GetSessionStatusFlow(
    private val deps: GetSessionStatusUseCase,
    private val request: GetSessionStatusRequest,
    private val scope: CoroutineDispatcher
) {

    suspend fun invoke() {
        // Only a stored, authorized session gets the plain common loader; any other case shows the
        // transition-to-bank text taken from the SDK config.
        val loadingModel = if (deps.dataContract.hasSession() && deps.dataContract.isAuthorized()) {
            LoadingState(
                text = UiTextUtils.fromResource(R.string.spay_empty_string),
                tag = "CommonLoading"
            )
        } else {
            LoadingState(
                text = UiMessage.TextMessage(SPaySdkApp.getInstance().config?.textSpec?.text.orEmpty()),
                tag = "TransitionToBankLoading"
            )

        }
        deps.busEventBus.postEvent(
            ApiResult.Loading(
                loadingModel
            )
        )
        if (!deps.dataContract.hasSession() || !deps.dataContract.isAuthorized()) {
            delay(500)
            deps.busEventBus.postEvent(ApiResult.SessionStatusResult(StateMarker.ActiveState.INSTANCE))
            deps.dataContract.setResponseType(PaymentStore.ResponseType.FULL_ORDER)
            return
        }

        val result = deps.exceptionHandler.runRequest(
            { deps.repository.getSessionStatus(request.authorization, request.sessionId) },
            { Processor.runSuspending(deps, request, scope) }
        )
        if (result.first != null) {
            // A successful answer still counts as active when the store has no payment tools; idle
            // needs both.
            if (!result.first!!.isSuccess() || deps.dataContract.getPaymentTools().isNullOrEmpty()) {
                deps.busEventBus.postEvent(ApiResult.SessionStatusResult(StateMarker.ActiveState.INSTANCE))
            } else {
                deps.busEventBus.postEvent(ApiResult.SessionStatusResult(StateMarker.IdleState.INSTANCE))
            }
            return
        }
        // When there is neither a result nor an error, a default error is posted.
        val error = result.second ?: ErrorMapper.defaultError()
        deps.busEventBus.postEvent(error)
    }
}
