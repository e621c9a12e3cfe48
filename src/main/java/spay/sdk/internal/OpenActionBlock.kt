/*
 * Callback for the agreement sheet: agreeing swaps in the BNPL bottom sheet through the owner's
 * parent fragment manager, and declining does nothing.
 */
package spay.sdk.internal

internal class OpenActionBlock(private val owner: AgreementBottomSheetFragment) : (Boolean) -> Unit {

    override fun invoke(isAgree: Boolean) {
        if (isAgree) {
            BnplBottomSheetDialogFragment().showBottomSheetReplacing(owner.parentFragmentManager, tag = "BNPL_BOTTOM_SHEET_FRAGMENT")
        }
    }
}
