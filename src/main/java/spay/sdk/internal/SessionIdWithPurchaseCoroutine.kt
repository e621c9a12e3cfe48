package spay.sdk.internal

import spay.sdk.SPaySdkApp
import spay.sdk.domain.model.response.SessionIdResponseBody

internal suspend fun SPayInteractor.getSessionIdWithPurchase(
    sessionIdRequest: SessionIdRequest,
    postEvent: h7.c0_2
): Processor.Result<SessionIdResponseBody> {
    // Shows the bank transition loading state before the request starts; the text is empty when
    // the config or its texts are null.
    sPayStorage.postEvent(
        ApiResult.Loading(
            LoadingState(
                updateMessage = UiMessage.Text(
                    SPaySdkApp.instance.config?.texts?.bankTransitionText ?: ""
                ),
                screenName = "TransitionToBankLoading"
            )
        )
    )

    val processResult = exceptionHandler.handle({
        sPayRepository.getSessionId(
            sessionIdRequest.token,
            sessionIdRequest.sessionIdRequestBody
        )
    }, {
        runSuspending(
            this@getSessionIdWithPurchase,
            sessionIdRequest,
            postEvent
        )
    })

    // The parsed response wins, then the handler's own result, then a generic unknown error. A
    // missing BNPL flag counts as disabled.
    val apiResult = processResult.response?.let {
        when {
            it.isContentSuccess -> {
                val body = it.content!! as SessionIdResponseBody
                bnplHandler.isBnplEnabled = body.isBnplEnabled ?: false
                ApiResult.SessionIdResult(body)
            }

            it.isError -> {
                ApiResult.SPayApiErrorResult(it.errorResponse!!)
            }

            else -> ErrorMapper.invalidResponseError()
        }
    } ?: processResult.apiResult ?: ErrorMapper.unknownError()

    sPayStorage.postEvent(apiResult)

    // Returns the raw result, not the ApiResult posted above.
    return processResult
}
