/*
 * Exposes the purchase-based card list request as a cold flow whose body is delegated to
 * GetListOfCardsWithPurchaseFlow.
 */
package spay.sdk.internal

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class GetListOfCardsWithPurchaseUseCase(
    val sPayRepository: PaymentRepository,
    val exceptionHandler: ExceptionHandler
) : ParamResponse<GetListOfCardsWithPurchaseUseCaseRequestParams, Flow<ApiResult>>() {

    /**
     * Nothing runs until the flow is collected, and each collection builds a new flow object from
     * this use case and the params and passes it the collector.
     */
    override fun execute(params: GetListOfCardsWithPurchaseUseCaseRequestParams): Flow<ApiResult> = flow {
        GetListOfCardsWithPurchaseFlow(
            useCase = this@GetListOfCardsWithPurchaseUseCase,
            params = params,
        )(this)
    }
}
