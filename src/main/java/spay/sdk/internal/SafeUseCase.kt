package spay.sdk.internal

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext

internal class SafeUseCase(
    private val sPayRepository: SPayRepository,
    private val sPayStorage: EventChannel,
    private val exceptionHandler: ExceptionHandler
) : Processor {
    override suspend fun invoke(request: Any?, dispatcher: CoroutineDispatcher, showLoader: Boolean) {
        // The request must be PaymentTokenWithOrderIdParams; any other type, or null, makes this
        // cast throw.
        val getPaymentTokenParams = request as PaymentTokenWithOrderIdParams
        // SupervisorJob keeps one failed child from cancelling its siblings inside this block.
        dispatcher.plus(SupervisorJob()).let{ context ->
             withContext(context) {
                 GetPaymentTokenWithOrderIdFlow(showLoader, this@SafeUseCase, getPaymentTokenParams, dispatcher)
             }
        }
    }
}
