/*
 * Fetches a session id with purchase and reports progress through sPayStorage. A loading event
 * carrying the bank transition text is posted first. The repository call then runs inside
 * exceptionHandler.handle, with runSuspending as its second argument. The handled outcome is
 * mapped to one ApiResult and posted, while the raw HandledData goes back to the caller.
 */
package spay.sdk.internal

import kotlinx.coroutines.CoroutineDispatcher
import spay.sdk.internal.Processor.Companion.runSuspending
import spay.sdk.SPaySdkApp
import spay.sdk.domain.model.response.SessionIdResponseBody

internal suspend fun GetSessionIdWithPurchaseUseCase.getSessionIdWithPurchase(
    sessionIdRequest: GetSessionIdWithPurchaseUseCaseRequestParams,
    postEvent: CoroutineDispatcher
): ExceptionHandler.HandledData<SessionIdResponseBody> {
    sPayStorage.postEvent(
        ApiResult.Loading(
            LoadingState(
                text = UiMessage.TextMessage(
                    SPaySdkApp.instance.config?.texts?.bankTransitionText ?: ""
                ),
                tag = "TransitionToBankLoading"
            )
        )
    )

    val processResult = exceptionHandler.handle({
        sPayRepository.getSessionIdWithPurchase(
            sessionIdRequest.authorization,
            sessionIdRequest.sessionIdWithPurchaseRequestBody
        )
    }, {
        runSuspending(
            this@getSessionIdWithPurchase,
            sessionIdRequest,
            postEvent
        )
    })

    // Falls back from the response to the handler's error and then to an unknown error, so one
    // result is posted either way.
    val apiResult = processResult.response?.let {
        when {
            it.isContentSuccess() -> {
                val body = it.content!!
                // A null BNPL flag counts as false, and the applied flag is reset for the new
                // session.
                bnplHandler.isBnplEnabled = body.isBnplEnabled ?: false
                bnplHandler.isBnplApplied = false
                ApiResult.SessionIdResult(body)
            }

            it.isError() -> {
                ApiResult.SPayApiErrorResult(it.errorResponse!!)
            }

            else -> ErrorMapper.invalidResponseError()
        }
    } ?: processResult.error ?: ErrorMapper.unknownError()

    sPayStorage.postEvent(apiResult)

    return processResult
}
