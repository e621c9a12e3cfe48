/*
 * Confirms the installment plan: tracks the action, sets the applied flag, then opens the order
 * sheet.
 */
package spay.sdk.internal

internal class ApplyPaymentInInstallments(private val viewModel: BnplViewModel) {

    fun invokeSuspend() {
        BaseBnplViewModel.trackAction(viewModel, PaymentEvent.BNPL_CONFIRMED_BY_USER)
        viewModel.holder.value = true
        viewModel.navigationEvents.value =
            Wrapper(BnplViewModel.NavigationEvent.OpenOrderEvent)
    }
}
