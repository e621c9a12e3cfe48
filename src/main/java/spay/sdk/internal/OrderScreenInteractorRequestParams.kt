/*
 * Input for OrderScreenInteractor: the authorization plus optional bodies, of which the interactor
 * accepts exactly one card-list body; getOrderScreenData itself does not read the BNPL plan body.
 */
package spay.sdk.internal

import spay.sdk.domain.model.request.ListOfCardsWithOrderIdRequestBody
import spay.sdk.domain.model.request.ListOfCardsWithPurchaseRequestBody
import spay.sdk.domain.model.request.PaymentBnplPlanRequestBody

internal data class OrderScreenInteractorRequestParams(
    val listOfCardsWithOrderIdRequestBody: ListOfCardsWithOrderIdRequestBody? = null,
    val listOfCardsWithPurchaseRequestBody: ListOfCardsWithPurchaseRequestBody? = null,
    val paymentPlanBnplRequestBody: PaymentBnplPlanRequestBody? = null,
    val authorization: String
)
