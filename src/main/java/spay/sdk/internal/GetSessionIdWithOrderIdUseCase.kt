package spay.sdk.internal

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext

internal class GetSessionIdWithOrderIdUseCase(
    val repository: PaymentRepository,
    val storage: EventChannel,
    val bnplHandler: PaymentFlags,
    val exceptionHandler: ExceptionHandler
) : Processor<GetSessionIdWithOrderIdUseCaseRequestParams>() {
    /**
     * The block runs on the given dispatcher under a SupervisorJob, so a failing child leaves its
     * siblings running.
     */
    override suspend fun process(request: GetSessionIdWithOrderIdUseCaseRequestParams, dispatcher: CoroutineDispatcher, showLoader: Boolean) {
        request.let { params ->
            dispatcher.plus(SupervisorJob()).let { context ->
                withContext(context) {
                    GetSessionIdWithOrderIdFlow(this@GetSessionIdWithOrderIdUseCase, params, dispatcher)()
                }
            }
        }
    }
}
