/*
 * Loads the card list for a merchant-described purchase and emits two results: a loading state,
 * then the cards, the gateway's error or a mapped failure.
 */
package spay.sdk.internal

import kotlinx.coroutines.flow.FlowCollector
import spay.sdk.R

internal class GetListOfCardsWithPurchaseFlow(
    private val useCase: GetListOfCardsWithPurchaseUseCase,
    private val params: GetListOfCardsWithPurchaseUseCaseRequestParams
) {

    suspend operator fun invoke(collector: FlowCollector<ApiResult>) {
        val loadingText = UiTextUtils.fromResource(R.string.spay_get_list_of_cards_loading_text)
        collector.emit(ApiResult.Loading(LoadingState(loadingText, "ListOfCardsLoading")))

        // No retry is passed, so a connection failure gives a no-internet result that carries no
        // retry action.
        val handledData = useCase.exceptionHandler.handle(
            {
                useCase.sPayRepository.getListOfCardsWithPurchase(
                    params.authorization,
                    params.requestBody
                )
            },
            null
        )

        val result: ApiResult = when (val response = handledData.response) {
            null -> handledData.error
                ?: ErrorMapper.defaultError()
            else -> {
                // Content success is checked first, so a 2xx with a body gives the cards;
                // otherwise an error body, e.g. on a 500, gives the API error, and a 2xx with
                // neither is an unknown error.
                when {
                    response.isContentSuccess() ->
                        ApiResult.ListOfCardsResult(response.content!!)
                    response.isError() ->
                        ApiResult.SPayApiErrorResult(response.errorResponse!!)
                    else ->
                        ErrorMapper.unknownError()
                }
            }
        }

        collector.emit(result)
    }
}
