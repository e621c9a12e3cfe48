package spay.sdk.internal

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CardsFlowUseCase(
    val sPayRepository: SPayRepository,
    val exceptionHandler: ExceptionHandler
) :
    UseCase<GetListOfCardsWithOrderIdUseCaseRequestParams, Flow<ApiResult>>() {
    override fun execute(params: GetListOfCardsWithOrderIdUseCaseRequestParams): Flow<ApiResult> {
        // The flow is cold: the block runs again for every collector.
        return flow(cardsFlowBlock(this, params))
    }

}
