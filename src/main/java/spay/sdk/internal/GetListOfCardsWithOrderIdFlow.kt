/*
 * Emits a loading state and then exactly one result for the list-of-cards request. The request
 * goes through the exception handler with no retry, and the response becomes a cards result, an
 * API error or a generic error.
 */
package spay.sdk.internal

import kotlinx.coroutines.flow.FlowCollector
import spay.sdk.R

internal class GetListOfCardsWithOrderIdFlow(
    private val repository: GetListOfCardsWithOrderIdUseCase,
    private val requestParams: GetListOfCardsWithOrderIdUseCaseRequestParams,
) {

    suspend operator fun invoke(flow: FlowCollector<ApiResult>) {
        flow.emit(
            ApiResult.Loading(
                loadingStatus = LoadingState(
                    text = UiTextUtils.fromResource(R.string.spay_get_list_of_cards_loading_text),
                    tag = "ListOfCardsLoading"
                )
            )
        )

        val requestResult = repository.exceptionHandler.handleRequest(
            request = ListOfCardsFetcher(
                cardsFlowUseCase = repository,
                requestParams = requestParams,
            )::invoke,
            retry = null
        )

        // Successful content gives the cards, error content gives the API error, and any other
        // content is unknown. With no content, the handler's error result is used, or else an
        // empty-response error.
        val apiResult: ApiResult = requestResult.content
            ?.let {
                when {
                    it.isContentSuccess() -> {
                        ApiResult.ListOfCardsResult(
                            listOfCardsResponseBody = it.content!!,
                        )
                    }

                    it.isError() -> {
                        ApiResult.SPayApiErrorResult(sPayApiErrorResponse = it.errorResponse!!)
                    }

                    else -> {
                        ErrorMapper.unknownResponseError()
                    }
                }
            } ?: requestResult.errorResult ?: ErrorMapper.emptyResponseError()

        flow.emit(apiResult)
    }
}
