/*
 * Fetches a payment order and reports the outcome as events on sPayStorage. It optionally posts a
 * loading event first, then runs the call through the exception handler, then handles the
 * response, retries after a timeout, or posts an error.
 */
package spay.sdk.internal

import kotlinx.coroutines.CoroutineDispatcher
import spay.sdk.R
import spay.sdk.domain.model.response.PaymentOrderResponseBody

internal suspend fun GetPaymentOrderUseCase.fetchPaymentOrder(
    showLoadingState: Boolean,
    paymentOrderRequest: OrderRequest,
    dispatcher: CoroutineDispatcher,
): ExceptionHandler.HandledData<PaymentOrderResponseBody> {
    if (showLoadingState) {
        sPayStorage.postEvent(
            ApiResult.Loading(
                loadingStatus = LoadingState(
                    UiTextUtils.fromResource(R.string.spay_pay_loading_text),
                    "PaymentLoading"
                )
            )
        )
    }
    val result = exceptionHandler.handle(
        { sPayRepository.getPaymentOrder(paymentOrderRequest.apiKey, paymentOrderRequest.body) },
        { Processor.runSuspending(this, paymentOrderRequest, dispatcher) }
    )
    // A response takes precedence. On a timeout, Cancelled is posted only when retryWithCount
    // returns false. Any other failure posts its error, or a generic unknown error when the result
    // carries none.
    result.response?.let { handleResponse(paymentOrderRequest, dispatcher, it) } ?: run {
        if (result.error is ApiResult.TimeoutError) {
            val isRetried = retryWithCount(paymentOrderRequest, dispatcher)
            if (!isRetried) sPayStorage.postEvent(ApiResult.PayResult(PaymentOutcome.Cancelled))
        } else {
            sPayStorage.postEvent(result.error ?: ErrorMapper.unknownError())
        }
    }
    return result
}
