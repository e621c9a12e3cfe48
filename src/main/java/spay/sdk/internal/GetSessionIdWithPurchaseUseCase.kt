/*
 * Gets a session id for a purchase: process runs getSessionIdWithPurchase with the request and
 * dispatcher, and ignores showLoader.
 */
package spay.sdk.internal

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext

internal class GetSessionIdWithPurchaseUseCase(
    val sPayRepository: PaymentRepository,
    val sPayStorage: EventChannel,
    val bnplHandler: PaymentFlags,
    val exceptionHandler: ExceptionHandler
) : Processor<GetSessionIdWithPurchaseUseCaseRequestParams>() {

    override suspend fun process(request: GetSessionIdWithPurchaseUseCaseRequestParams, dispatcher: CoroutineDispatcher, showLoader: Boolean) {
        // Each call adds a new SupervisorJob, so one failing child does not cancel its siblings.
        withContext(dispatcher + SupervisorJob()) {
            getSessionIdWithPurchase(request, dispatcher)
        }
    }

}
