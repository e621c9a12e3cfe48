/*
 * Holds the authorization value and its request body together as one parameter object.
 */
package spay.sdk.internal

import spay.sdk.domain.model.request.ListOfCardsWithOrderIdRequestBody

internal data class GetListOfCardsWithOrderIdUseCaseRequestParams(
    val authorization: String,
    internal val listOfCardsWithOrderIdRequestBody: ListOfCardsWithOrderIdRequestBody
)
