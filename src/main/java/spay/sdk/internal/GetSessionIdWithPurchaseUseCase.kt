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

    override suspend fun process(param: GetSessionIdWithPurchaseUseCaseRequestParams, dispatcher: CoroutineDispatcher, retry: Boolean) {
        withContext(dispatcher + SupervisorJob()) {
            getSessionIdWithPurchase(param, dispatcher)
        }
    }

}
