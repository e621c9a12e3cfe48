package spay.sdk.internal

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext

/**
 * Asks for the session's status and posts whether the payment is still to be set up (active) or
 * has all it needs (idle).
 */
internal class GetSessionStatusUseCase(
    val repository: PaymentRepository,
    val busEventBus: EventChannel,
    val dataContract: PaymentStore,
    val exceptionHandler: ExceptionHandler,
) : Processor<GetSessionStatusRequest>() {

    override suspend fun process(request: GetSessionStatusRequest, dispatcher: CoroutineDispatcher, showLoader: Boolean) {
        withContext(dispatcher + SupervisorJob()) {
            GetSessionStatusFlow(this@GetSessionStatusUseCase, request, dispatcher).invoke()
        }
    }
}
