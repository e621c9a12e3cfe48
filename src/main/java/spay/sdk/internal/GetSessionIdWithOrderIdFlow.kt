/*
 * Requests a session id for an order and posts two events to the use case's storage: a
 * bank-transition loading event first, then the mapped result. The request goes through the
 * exception handler with SessionIdFollowUp as its retry. A successful body also sets the BNPL
 * flags, and the raw request result is returned to the caller.
 */
package spay.sdk.internal

import kotlinx.coroutines.CoroutineDispatcher
import spay.sdk.SPaySdkApp
import spay.sdk.domain.model.response.SessionIdResponseBody

internal class GetSessionIdWithOrderIdFlow(
    private val state: GetSessionIdWithOrderIdUseCase,
    private val requestParams: GetSessionIdWithOrderIdUseCaseRequestParams,
    private val flow: CoroutineDispatcher,
) {

    suspend operator fun invoke(): ExceptionHandler.RequestResult<SessionIdResponseBody> {
        val storage = state.storage

        // Uses the configured bank transition text, or an empty string when the config or its
        // texts are missing.
        storage.postEvent(
            ApiResult.Loading(
                loadingStatus = LoadingState(
                    text = UiMessage.TextMessage(SPaySdkApp.getInstance().config?.texts?.bankTransitionText ?: ""),
                    tag = "TransitionToBankLoading"
                )
            )
        )

        val requestResult = state.exceptionHandler.handleRequest(
            request = SessionIdWithOrderIdFetcher(state = state, requestParams = requestParams)::invoke,
            retry = SessionIdFollowUp(useCase = state, requestParams = requestParams, dispatcher = flow)::invoke
        )

        // The order of checks is success, then API error, then unknown content; with no content,
        // the handler's error result is used, or else an empty-response error.
        val apiResult: ApiResult = requestResult.content
            ?.let {
                when {
                    it.isContentSuccess() -> {
                        ApiResult.SessionIdResult(
                            sessionIdResponseBody = it.content!!
                                .also { result ->
                                    state.bnplHandler.isBnplEnabled = result.isBnplEnabled ?: false
                                    // A new session has no consent to installments yet.
                                    state.bnplHandler.isBnplApplied = false
                                },
                        )
                    }

                    it.isError() -> {
                        ApiResult.SPayApiErrorResult(sPayApiErrorResponse = it.errorResponse!!)
                    }

                    else -> {
                        ErrorMapper.unknownResponseError()
                    }
                }
            } ?: requestResult.errorResult ?: ErrorMapper.emptyResponseError()

        storage.postEvent(apiResult = apiResult)

        return requestResult
    }
}
