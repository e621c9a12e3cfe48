/*
 * Pairs an authorization value with a payment-token request body for one call.
 */
package spay.sdk.internal

import spay.sdk.domain.model.request.PaymentTokenWithOrderIdRequestBody

internal data class PaymentTokenWithOrderIdParams(
    val authorization: String,
    val requestBody: PaymentTokenWithOrderIdRequestBody
) {

    /**
     * Prints both fields in full under the label GetPaymentTokenWithOrderIdUseCaseRequestParams.
     */
    override fun toString(): String {
        return "GetPaymentTokenWithOrderIdUseCaseRequestParams(" +
                "authorization=$authorization, " +
                "paymentTokenWithOrderIdRequestBody=$requestBody)"
    }
}
