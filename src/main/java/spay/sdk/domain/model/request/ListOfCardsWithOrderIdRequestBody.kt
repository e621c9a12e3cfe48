/*
 * Request body for the user's card list for an order in a session.
 */
package spay.sdk.domain.model.request

data class ListOfCardsWithOrderIdRequestBody(
    val sessionId: String,
    val orderId: String
)
