/*
 * Carries the authorization string together with the purchase body used to request a payment
 * token.
 */
package spay.sdk.internal

import spay.sdk.domain.model.request.PaymentTokenWithPurchaseRequestBody

internal data class GetPaymentTokenWithPurchaseUseCaseRequestParams(
    val authorization: String,
    val paymentTokenWithPurchaseRequest: PaymentTokenWithPurchaseRequestBody
)
