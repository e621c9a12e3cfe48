/*
 * Pairs an authorization string with the request body for fetching cards with purchase.
 */
package spay.sdk.internal

import spay.sdk.domain.model.request.ListOfCardsWithPurchaseRequestBody

internal data class GetListOfCardsWithPurchaseUseCaseRequestParams(
    val authorization: String,
    val requestBody: ListOfCardsWithPurchaseRequestBody
)
