/*
 * Request body for the user's card list, identified by the session alone.
 */
package spay.sdk.domain.model.request

data class ListOfCardsWithPurchaseRequestBody(
    val sessionId: String
)
