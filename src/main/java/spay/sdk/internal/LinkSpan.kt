package spay.sdk.internal

import android.text.style.ClickableSpan
import android.view.View

/**
 * A link of the BNPL offer text: a tap opens its page in the agreement sheet. The first link is
 * the contract, the others the agreements.
 */
internal class LinkSpan(
    private val fragment: BnplBottomSheetDialogFragment,
    private val index: Int,
    private val url: String,
) : ClickableSpan() {

    override fun onClick(widget: View) {
        fragment.viewModel.trackAction(
            if (index == 0) PaymentEvent.PAY_WITH_BNPL_CONTRACT_VIEW else PaymentEvent.PAY_WITH_BNPL_AGREEMENT_VIEW
        )
        fragment.viewModel.navigationEvents.value = Wrapper(BnplViewModel.NavigationEvent.OpenAgreementEvent(url))
    }
}
