/*
 * Asks the repository for the order's card list, sending the authorization as the token.
 * GetListOfCardsWithOrderIdFlow hands its invoke to the exception handler as the request.
 */
package spay.sdk.internal

internal class ListOfCardsFetcher(
    private val cardsFlowUseCase: GetListOfCardsWithOrderIdUseCase,
    private val requestParams: GetListOfCardsWithOrderIdUseCaseRequestParams,
) {
    suspend operator fun invoke() = cardsFlowUseCase.sPayRepository.getListOfCardsWithOrderId(
        token = requestParams.authorization,
        body = requestParams.listOfCardsWithOrderIdRequestBody,
    )
}
