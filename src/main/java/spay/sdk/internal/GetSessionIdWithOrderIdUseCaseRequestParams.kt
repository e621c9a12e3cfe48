/*
 * Bundles the authorization value with the request body for the session-id-with-order-id use case.
 */
package spay.sdk.internal

import spay.sdk.domain.model.request.SessionIdWithOrderIdRequestBody

internal data class GetSessionIdWithOrderIdUseCaseRequestParams(
    val authorization: String,
    val sessionIdWithOrderIdRequestBody: SessionIdWithOrderIdRequestBody
)
