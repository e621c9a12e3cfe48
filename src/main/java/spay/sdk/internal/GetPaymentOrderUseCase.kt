package spay.sdk.internal

import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext
import spay.sdk.domain.model.response.ContentResponse

internal class GetPaymentOrderUseCase(
    private val sPayRepository: SPayRepository,
    private val sPayStorage: SPayStorage,
    private val exceptionHandler: ExceptionHandler,
) : UseCase<OrderRequest>() {

    /**
     * Kept on the instance and never reset here, so every request sent through this object shares
     * the three retries.
     */
    private var repeatCount = 0

    override suspend fun process(
        params: OrderRequest,
        coroutine: Coroutine,
        repeat: Boolean,
    ) {
        withContext(coroutine + SupervisorJob()) {
            sPayRepository.getPaymentOrder(params).collect {
                handleResponse(params, coroutine, it)
            }
        }
    }

    private suspend fun handleResponse(
        params: OrderRequest,
        coroutine: Coroutine,
        response: ContentResponse<ResponseBody?>,
    ) {
        when (response.getCode()) {
            200 -> {
                val result = ApiResult.PayResult(
                    PaymentOutcome.Success
                )
                sPayStorage.postEvent(result)
            }
            400 -> {
                val errorResponse = response.getErrorResponse()
                val result = ApiResult.PayResult(
                    PaymentOutcome.Error(errorResponse)
                )
                sPayStorage.postEvent(result)
            }
            else -> {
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
    private suspend fun retryWithCount(
        params: OrderRequest,
        coroutine: Coroutine,
    ): Boolean {

        val repeat = if (repeatCount < 3) {
            repeatCount += 1

            // Runs the request again inside the current collect, so this call returns only after
            // the retry has finished.
            process(params, coroutine, true)
            true
        } else {
            false
        }

        return repeat
    }
}
