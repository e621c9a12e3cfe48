/*
 * Holds the authorization token and the purchase body for a session id request.
 */
package spay.sdk.internal

import spay.sdk.domain.model.request.SessionIdWithPurchaseRequestBody

internal data class GetSessionIdWithPurchaseUseCaseRequestParams(
    val authorization: String,
    val sessionIdWithPurchaseRequestBody: SessionIdWithPurchaseRequestBody,
)
