/*
 * Runs as a no-argument action that hands the payment token from a Success state to the button's
 * static callback, if one is set. The state must be Success, or the cast throws.
 */
package spay.sdk.internal

import spay.sdk.api.PaymentTokenResult
import spay.sdk.view.SPayButton

internal class PaymentTokenCallbackAction (
    private val state: PaymentTokenResultState
) : () -> Unit {

    override fun invoke() {
        SPayButton.paymentTokenCallback?.invoke(
            PaymentTokenResult.Success(
                paymentToken = (state as PaymentTokenResultState.Success).paymentTokenResponseBody.paymentToken
            )
        )
    }
}
