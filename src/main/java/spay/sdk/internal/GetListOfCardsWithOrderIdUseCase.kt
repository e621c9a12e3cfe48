/*
 * Loads the card list for an order as a flow of API results.
 */
package spay.sdk.internal

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class GetListOfCardsWithOrderIdUseCase(
    val sPayRepository: PaymentRepository,
    val exceptionHandler: ExceptionHandler
) :
    ParamResponse<GetListOfCardsWithOrderIdUseCaseRequestParams, Flow<ApiResult>>() {
    override fun execute(params: GetListOfCardsWithOrderIdUseCaseRequestParams): Flow<ApiResult> {
        // The flow is cold: each collection runs a new GetListOfCardsWithOrderIdFlow that emits
        // into that collector.
        return flow { GetListOfCardsWithOrderIdFlow(this@GetListOfCardsWithOrderIdUseCase, params)(this) }
    }

}
