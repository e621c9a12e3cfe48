/*
 * Continues the order screen by the store's scenario: manual pay or auto pay, each given the order
 * and session ids.
 */
package spay.sdk.internal

import spay.sdk.domain.model.Scenarios

internal class GetOrderScreenDataFlow(
    private val viewModel: RedirectActivityViewModel,
    private val orderId: String,
    private val sessionId: String
) {

    suspend operator fun invoke() {
        // Any other value runs nothing.
        when (viewModel.paymentStore.scenario) {
            Scenarios.ManualPayScenario -> viewModel.processManualPay(orderId, sessionId)
            Scenarios.AutoPayScenario -> viewModel.processAutoPay(orderId, sessionId)
            else -> Unit
        }
    }

}
