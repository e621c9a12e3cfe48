package spay.sdk.internal

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext

internal class SPayInteractor(
    private val sPayRepository: SPayRepository,
    private val sPayStorage: EventChannel,
    private val bnplHandler: PaymentFlags,
    private val exceptionHandler: ExceptionHandler
) : Processor<SPayRequestParams>() {

    override suspend fun process(param: SPayRequestParams, dispatcher: CoroutineDispatcher, retry: Boolean) {
        withContext(dispatcher + SupervisorJob()) {
            val response = sPayRepository.requestOrder(param)
            // The order info is stored under a fresh key before cookie integrity is checked for
            // that same key.
            if (response is ServiceResponse.ServiceSuccess) {
                val uuid = sPayStorage.createUUIDKey()
                val secretData = SecretResponse(
                    outputOrderInfo = response.successResponse.toOutputOrderInfo(
                        exceptionHandler = exceptionHandler
                    )
                )
                sPayStorage.addRecord(uuid, secretData)
                ServiceResponse.ServiceSuccess(sPayRepository.checkCookieIntegrity(uuid))
            } else {
                // On any non-success, the BNPL menu is enabled if at least one initial card is not
                // linked. It is never switched back off here.
                if (exceptionHandler.initialCardList.cards.any { it.cardStatus.isNotLinked() }) {
                    bnplHandler.enableBnplMenu = true
                }
                StatusResponse.fromServiceResponse(response)
            }
        }
    }

}
