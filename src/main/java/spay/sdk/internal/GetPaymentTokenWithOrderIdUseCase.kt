package spay.sdk.internal

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext

internal class GetPaymentTokenWithOrderIdUseCase(
    val repository: PaymentRepository,
    val storage: EventChannel,
    val exceptionHandler: ExceptionHandler
) : Processor<PaymentTokenWithOrderIdParams>() {

    /**
     * Set when the token request failed with BNPL and is repeated without it, so the token that
     * follows reports the BNPL failure.
     */
    var isBnplFailed = false

    override suspend fun process(request: PaymentTokenWithOrderIdParams, dispatcher: CoroutineDispatcher, showLoader: Boolean) {
        // SupervisorJob keeps one failed child from cancelling its siblings inside this block.
        dispatcher.plus(SupervisorJob()).let{ context ->
             withContext(context) {
                 GetPaymentTokenWithOrderIdFlow(showLoader, this@GetPaymentTokenWithOrderIdUseCase, request, dispatcher)()
             }
        }
    }
}
