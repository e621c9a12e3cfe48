package spay.sdk.internal

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext

internal class SPayInteractor(
    val sPayRepository: PaymentRepository,
    val sPayStorage: EventChannel,
    val bnplHandler: PaymentFlags,
    val exceptionHandler: ExceptionHandler
) : Processor<SPayRequestParams>() {

    override suspend fun process(param: SPayRequestParams, dispatcher: CoroutineDispatcher, retry: Boolean) {
        withContext(dispatcher + SupervisorJob()) {
            getSessionIdWithPurchase(param, dispatcher)
        }
    }

}
