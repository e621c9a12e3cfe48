/*
 * Pairs the card list answer with the optional installment plan.
 */
package spay.sdk.domain.model.response

data class OrderScreenDataResponse(
    val listOfCardsResponseBody: ListOfCardsResponseBody,
    val paymentPlanBnplResponseBody: PaymentPlanBnplResponseBody?,
)
