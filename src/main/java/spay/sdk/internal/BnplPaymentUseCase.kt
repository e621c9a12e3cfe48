package spay.sdk.internal

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext

internal class BnplPaymentUseCase(
    private val sPayRepository: SPayRepository,
    private val sPayStorage: EventChannel,
    private val bnplHandler: BnplHandler,
    private val exceptionHandler: ExceptionHandler
) : Processor {
    /**
     * The request must be GetSessionIdWithOrderIdUseCaseRequestParams or the cast throws. The
     * block runs on the given dispatcher under a SupervisorJob, so a failing child leaves its
     * siblings running.
     */
    override suspend fun invoke(request: Any?, dispatcher: CoroutineDispatcher, showLoader: Boolean) {
        (request as GetSessionIdWithOrderIdUseCaseRequestParams).let { params ->
            dispatcher.plus(SupervisorJob()).let { context ->
                withContext(context) {
                    bnplPaymentBlock(this@BnplPaymentUseCase, params, dispatcher)
                }
            }
        }
    }
}
