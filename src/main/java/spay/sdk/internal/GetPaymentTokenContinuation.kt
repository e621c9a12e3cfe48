/*
 * Chooses how the view model gets a payment token from the stored scenario, paying manually or
 * automatically. The payment info and retry flag pass through unchanged.
 */
package spay.sdk.internal

import spay.sdk.domain.model.Scenarios
import spay.sdk.domain.model.response.PaymentToolInfo

internal suspend fun RedirectActivityViewModel.runGetPaymentToken(
    paymentInfo: PaymentToolInfo?,
    retry: Boolean,
) {

    when(paymentStore.getScenario()){
        Scenarios.ManualPayScenario -> {
            payManually(paymentInfo, retry)
        }
        Scenarios.AutoPayScenario -> {
            payAutomatically(paymentInfo, retry)
        }
    }
}
