package spay.sdk.internal

import h7.c0_2
import i9.a_2
import kotlinx.coroutines.coroutineScope
import spay.sdk.domain.model.request.ListOfCardsWithOrderIdRequestBody
import spay.sdk.domain.model.request.ListOfCardsWithPurchaseRequestBody

internal class OrderScreenInteractor(
    private val getListOfCardsWithOrderIdUseCase: CardsFlowUseCase,
    private val getListOfCardsWithPurchaseUseCase: GetListOfCardsWithPurchaseUseCase,
    private val getPaymentPlanBnplUseCase: PaymentInteractor,
    private val sPayStorage: EventChannel,
    private val sPayDataContract: PaymentStore,
)
{
    /**
     * Exactly one of the two request bodies must be set. If neither or both are set, a message is
     * logged, a default error is posted to storage, and no cards are loaded.
     */
    internal suspend fun getOrderScreenData(request: OrderScreenInteractorRequestParams, listener: c0_2) {
        val cardWithOrderIdRequestData = request.listOfCardsWithOrderIdRequestBody
        val cardWithPurchaseRequestData = request.listOfCardsWithPurchaseRequestBody

        if (cardWithOrderIdRequestData == null && cardWithPurchaseRequestData == null) {
            a_2.a.a("${ListOfCardsWithOrderIdRequestBody::class.java} and ${ListOfCardsWithPurchaseRequestBody::class.java} is null")

            sPayStorage.postEvent(ErrorMapper.defaultError())
            return
        }

        if (cardWithOrderIdRequestData != null && cardWithPurchaseRequestData != null) {
            a_2.a.a("${ListOfCardsWithOrderIdRequestBody::class.java} and ${ListOfCardsWithPurchaseRequestBody::class.java} both are not null")

            sPayStorage.postEvent(ErrorMapper.defaultError())
            return
        }

        // Falls back to the purchase request when no order-id flow is produced
        val cardsFlow = cardWithOrderIdRequestData?.let {
            // The checks above ensure the purchase body is set whenever the order-id body is null.
            getListOfCardsWithOrderIdUseCase.execute(
                GetListOfCardsWithOrderIdUseCaseRequestParams(
                    authorization = request.authorization,
                    requestData = it,
                )
            )
        } ?: getListOfCardsWithPurchaseUseCase(
            GetListOfCardsWithPurchaseUseCaseRequestParams(
                authorization = request.authorization,
                requestBody = request.listOfCardsWithPurchaseRequestBody!!,
            )
        )

        // coroutineScope suspends until every coroutine started inside it completes. A failure in
        // one cancels the rest.
        coroutineScope {
            requireZipAndSubscribeWithBnpl(request, cardsFlow, listener)
        }
    }
}
