package spay.sdk.internal

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext

/**
 * Payment token for a purchase; a request that fails with BNPL is repeated once without it.
 */
internal class GetPaymentTokenWithPurchaseUseCase(
    val sPayRepository: PaymentRepository,
    val eventChannel: EventChannel,
    val exceptionHandler: ExceptionHandler,
) : Processor<GetPaymentTokenWithPurchaseUseCaseRequestParams>() {

    /** Set once the BNPL request failed and the token is asked for without BNPL. */
    var isBnplFailed = false

    override suspend fun process(
        request: GetPaymentTokenWithPurchaseUseCaseRequestParams,
        dispatcher: CoroutineDispatcher,
        showLoader: Boolean
    ) {
        withContext(dispatcher + SupervisorJob()) {
            PaymentTokenWithPurchaseInvoke(this@GetPaymentTokenWithPurchaseUseCase, request, dispatcher)()
        }
    }

    /**
     * Repeats a BNPL request without BNPL and returns true; a request without BNPL is not repeated.
     */
    suspend fun retryWithoutBnpl(
        request: GetPaymentTokenWithPurchaseUseCaseRequestParams,
        dispatcher: CoroutineDispatcher
    ): Boolean {
        if (!request.paymentTokenWithPurchaseRequest.isBnplEnabled) return false
        isBnplFailed = true
        process(
            request.copy(paymentTokenWithPurchaseRequest = request.paymentTokenWithPurchaseRequest.copy(isBnplEnabled = false)),
            dispatcher,
            false
        )
        return true
    }
}
