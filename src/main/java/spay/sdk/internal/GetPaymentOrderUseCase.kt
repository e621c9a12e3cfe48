/*
 * Fetches a payment order and turns the response code into a payment result posted on the event
 * channel. A 200 code is posted as Success and a 400 code as Error carrying the error body. Any
 * other code retries through process. process runs the fetch on the given dispatcher combined with
 * a SupervisorJob, and handleResponse maps the response code. retryWithCount re-enters process and
 * counts attempts in instance state that all calls share.
 */
package spay.sdk.internal

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext
import spay.sdk.domain.model.response.ContentResponse
import spay.sdk.domain.model.response.PaymentOrderResponseBody

internal class GetPaymentOrderUseCase(
    val sPayRepository: PaymentRepository,
    val sPayStorage: EventChannel,
    val exceptionHandler: ExceptionHandler,
) : Processor<OrderRequest>() {

    /**
     * This counter persists across calls on the same instance and nothing here resets it. Once it
     * reaches 3, every later non-200/400 response posts Cancelled at once.
     */
    private var repeatCount = 0

    override suspend fun process(
        request: OrderRequest,
        dispatcher: CoroutineDispatcher,
        showLoader: Boolean,
    ) {
        withContext(dispatcher + SupervisorJob()) {
            fetchPaymentOrder(showLoader, request, dispatcher)
        }
    }

    suspend fun handleResponse(
        params: OrderRequest,
        coroutine: CoroutineDispatcher,
        response: ContentResponse<PaymentOrderResponseBody>,
    ) {
        when (response.code) {
            200 -> {
                val result = ApiResult.PayResult(
                    PaymentOutcome.Success
                )
                sPayStorage.postEvent(result)
            }
            400 -> {
                val errorResponse = response.errorResponse
                val result = ApiResult.PayResult(
                    PaymentOutcome.Error(errorResponse)
                )
                sPayStorage.postEvent(result)
            }
            else -> {
                // Example: the fourth such response finds repeatCount at 3, gets false and posts
                // Cancelled. Earlier responses post nothing here and leave the result to the
                // retried request.
                val repeat = retryWithCount(params, coroutine)
                if (!repeat) {
                    val result = ApiResult.PayResult(
                        PaymentOutcome.Cancelled
                    )
                    sPayStorage.postEvent(result)
                }
            }
        }
    }

    // Retries the request up to 3 times; returns false once the attempts are used up
    suspend fun retryWithCount(
        params: OrderRequest,
        coroutine: CoroutineDispatcher,
    ): Boolean {

        val repeat = if (repeatCount < 3) {
            repeatCount += 1

            // Runs the request again, so this call returns only after the retry has finished.
            process(params, coroutine, true)
            true
        } else {
            false
        }

        return repeat
    }
}
