/*
 * Models how a payment ends: success, cancellation, or an error with an optional API error.
 */
package spay.sdk.internal

import spay.sdk.domain.model.response.SPayApiError

internal sealed class PaymentOutcome {
    object Success : PaymentOutcome()

    data class Error(val apiError: SPayApiError? = null) : PaymentOutcome()

    object Cancelled : PaymentOutcome()
}
