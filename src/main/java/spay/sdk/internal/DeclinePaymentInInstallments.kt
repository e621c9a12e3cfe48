/*
 * Records the user declining installments, disables retry, then posts navigation to the order
 * screen.
 */
package spay.sdk.internal

internal class DeclinePaymentInInstallments(private val viewModel: BnplViewModel) {
    fun run() {
        viewModel.trackAction(PaymentEvent.BNPL_DECLINED_BY_USER)
        viewModel.retryState.enabled = false
        viewModel.navigationEvents.value = Wrapper(BnplViewModel.NavigationEvent.OpenOrderEvent)
    }
}
