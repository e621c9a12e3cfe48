/*
 * Requests a payment token for an order and posts one result event to deps.storage. When
 * showLoader is set, a loading event goes out first. The repository call runs inside
 * deps.exceptionHandler, which returns either a response or an error. A failing code on a
 * BNPL-enabled request sets deps.isBnplFailed, reruns the request through deps.process with BNPL
 * off, then clears the flag. Every path returns the handler's HandledData from this attempt, not
 * the mapped event.
 */
package spay.sdk.internal

import kotlinx.coroutines.CoroutineDispatcher
import spay.sdk.R
import spay.sdk.domain.model.response.PaymentTokenResponseBody
import spay.sdk.domain.model.response.success

/**
 * Сценарий получения токена для проведения платежа (с orderId)
 */
internal class GetPaymentTokenWithOrderIdFlow(
    private val showLoader: Boolean,
    private val deps: GetPaymentTokenWithOrderIdUseCase,
    private val request: PaymentTokenWithOrderIdParams,
    private val scope: CoroutineDispatcher
) {

    suspend operator fun invoke(): ExceptionHandler.HandledData<PaymentTokenResponseBody> {
        // The loading event is posted before the request, so observers see it ahead of any result
        // event from this call.
        if (showLoader) {
            deps.storage.postEvent(
                ApiResult.Loading(
                    LoadingState(UiTextUtils.fromResource(R.string.spay_pay_loading_text), "PaymentLoading")
                )
            )
        }
        val result = deps.exceptionHandler.handle(
            block = {
                deps.repository.getPaymentTokenWithOrderId(
                    request.authorization, request.requestBody
                )
            },
            retry = { Processor.runSuspending(deps, request, scope) }
        )
        val exceptionData = result.response
        // The cases are tried in order. Successful content gives Success carrying the current
        // isBnplFailed flag. A failing code gives Error or a fallback. A success code without
        // successful content also falls back. No response at all uses the handler's error.
        val response = if (exceptionData != null) {
            if (exceptionData.isContentSuccess()) {
                ApiResult.PayTokenResult(
                    PaymentTokenResultState.Success(
                        exceptionData.content!!,
                        deps.isBnplFailed
                    )
                )
            } else if (success(exceptionData.code).not()) {
                // This branch posts nothing and returns early. The rerun body has isBnplEnabled
                // false, so a request built from it skips this check, and at most one such
                // fallback follows.
                if (request.requestBody.isBnplEnabled) {
                    deps.isBnplFailed = true
                    // Повторный запрос без BNPL
                    val requestBody = request.requestBody.copy(isBnplEnabled = false)
                    val authorization = request.authorization
                    deps.process(
                        PaymentTokenWithOrderIdParams(
                            authorization,
                            requestBody
                        ),
                        scope,
                        false
                    )
                    // The retry has reported its token, so later tokens are not marked.
                    deps.isBnplFailed = false
                    return result
                }
                val errorResponse = exceptionData.errorResponse
                if (errorResponse != null) {
                    ApiResult.PayTokenResult(
                        PaymentTokenResultState.Error(errorResponse)
                    )
                } else {
                    ErrorMapper.fallbackError()
                }
            } else {
                ErrorMapper.fallbackError()
            }
        } else {
            result.error ?: ErrorMapper.unknownError()
        }
        // This line is reached on every path except the BNPL rerun, which returns before it.
        deps.storage.postEvent(response)
        return result
    }
}
