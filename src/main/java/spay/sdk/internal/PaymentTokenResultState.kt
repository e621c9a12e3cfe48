/*
 * The outcome of a token request: either a success with the token body and a flag for whether BNPL
 * failed on the way, or an API error.
 */
package spay.sdk.internal

import spay.sdk.domain.model.response.PaymentTokenResponseBody
import spay.sdk.domain.model.response.SPayApiError

internal sealed class PaymentTokenResultState {

    data class Success(
        val paymentTokenResponseBody: PaymentTokenResponseBody,
        val isBnplFailed: Boolean,
    ) : PaymentTokenResultState()

    data class Error(
        val apiError: SPayApiError,
    ) : PaymentTokenResultState()
}
