/*
 * Bottom sheet backed by BnplFailedViewModel that offers paying in full or going back to the order
 * sheet. Its dependencies come from the payment subcomponent, and its listeners are wired through
 * setupListeners.
 */
package spay.sdk.internal

import androidx.viewbinding.ViewBinding
import spay.sdk.RedirectActivity
import spay.sdk.view.SPayButton

internal class RetryWithoutBnplFragment : BaseBottomSheetFragment<BnplFailedViewModel, ViewBinding>() {
    override fun createBinding(): ViewBinding = SpayBottomSheetRetryWithoutBnplBinding.inflate(layoutInflater)
    override fun getViewModelClass(): Class<BnplFailedViewModel> = BnplFailedViewModel::class.java
    override fun injectDependencies() {
        SPayButton.paymentSubComponent?.inject(this)
    }

    override fun setupListeners() {
        setupClickListeners()
    }

    /**
     * Casts the generic binding to the retry layout's binding type that createBinding inflates.
     */
    fun setupClickListeners() {
        (binding as SpayBottomSheetRetryWithoutBnplBinding).spayCvPayInFull.setOnClickListener { onPayInFullClick() }
        (binding as SpayBottomSheetRetryWithoutBnplBinding).spayCvToPaymentMethods.setOnClickListener { onPaymentMethodsClick() }
    }

    // The hosting activity handles paying the full amount
    private fun onPayInFullClick() {
        // Fails with a cast error if the host activity is not a RedirectActivity.
        val listener: PayInFullListener = requireActivity() as RedirectActivity
        listener.onPayInFull()
    }

    private fun onPaymentMethodsClick() {
        val orderSheet = OrderBottomSheetDialogFragment()
        orderSheet.showBottomSheet(parentFragmentManager, "OrderBottomSheetFragment")
    }
}
