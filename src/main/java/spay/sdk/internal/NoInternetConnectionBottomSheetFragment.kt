/*
 * Shows a bottom sheet with a cancel button and a try-again button, built from a layout in which
 * six views must be present. The cancel button cancels the payment in the hosting RedirectActivity
 * and then invokes the view model's callbacks. Both the try-again button and dismissing the sheet
 * run the view model's tryAgainClick. The view model's args come from a parcelable stored in the
 * bundle under "TryAgainActionKey".
 */
package spay.sdk.internal

import android.content.DialogInterface
import android.os.Bundle
import android.os.SystemClock
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings
import kotlinx.coroutines.launch
import spay.sdk.R
import spay.sdk.RedirectActivity
import spay.sdk.view.SPayButton

internal class NoInternetConnectionBottomSheetFragment : BaseSdkClearBottomSheetFragment<NoInternetConnectionViewModel, NoInternetBinding>() {

    override fun getViewModelClass(): Class<NoInternetConnectionViewModel> =
        NoInternetConnectionViewModel::class.java

    override fun createBinding(): NoInternetBinding {
        val root = layoutInflater.inflate(R.layout.spay_bottom_sheet_no_internet, null, false)

        // Every view of the layout is required; the last id checked is reported if one is missing
        var viewId = R.id.alert_image
        if (ViewBindings.findChildViewById<AppCompatImageView>(root, viewId) != null) {
            viewId = R.id.cancel_text
            if (ViewBindings.findChildViewById<AppCompatTextView>(root, viewId) != null) {
                viewId = R.id.spay_cv_no_internet_cancel_button
                // Only the two cards and the root are kept in the binding; the text and image
                // views are checked but not stored.
                val backButton = ViewBindings.findChildViewById<CardView>(root, viewId)
                if (backButton != null) {
                    viewId = R.id.spay_cv_try_again_button
                    val tryAgainButton = ViewBindings.findChildViewById<CardView>(root, viewId)
                    if (tryAgainButton != null) {
                        // The cast happens before the last two checks, so a non-FrameLayout root
                        // throws ClassCastException even if those views are missing.
                        val rootLayout = root as FrameLayout
                        viewId = R.id.spay_tv_no_internet
                        if (ViewBindings.findChildViewById<AppCompatTextView>(root, viewId) != null) {
                            viewId = R.id.spay_tv_try_again
                            if (ViewBindings.findChildViewById<AppCompatTextView>(root, viewId) != null) {
                                return NoInternetBinding(rootLayout, backButton, tryAgainButton)
                            }
                        }
                    }
                }
            }
        }
        // If every view but spay_tv_try_again is found, viewId ends at that id and its name is
        // reported.
        val resourceName = root.resources.getResourceName(viewId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun injectDependencies() {
        SPayButton.paymentSubComponent?.also { component ->
            viewModelFactory = component.viewModelFactoryProvider.get()
        }
    }

    override fun setupListeners() {
        // This local is captured by the listener, so each setupListeners call gets its own
        // timestamp. For example, taps at 10000 and 10300 ms differ by 300, so the second is
        // dropped, while a tap at 10450 ms passes because the stored time is still 10000.
        var lastBackClickTime = 0L
        binding.backButton.setOnClickListener {
            // Ignore repeated taps within 400 ms
            if (SystemClock.elapsedRealtime() - lastBackClickTime < 400L) return@setOnClickListener
            lastBackClickTime = SystemClock.elapsedRealtime()
            (requireActivity() as RedirectActivity).cancelPayment()
            viewModel.invokeCallbacks()
        }

        var lastTryAgainClickTime = 0L
        binding.tryAgainButton.setOnClickListener {
            // Ignore repeated taps within 400 ms
            if (SystemClock.elapsedRealtime() - lastTryAgainClickTime < 400L) return@setOnClickListener
            lastTryAgainClickTime = SystemClock.elapsedRealtime()
            // The coroutine lives in the view model's scope, so it follows the view model's
            // lifetime, not the view's.
            viewModel.viewModelScope.launch {
                viewModel.tryAgainClick()
            }
        }
    }

    override fun createArgs(bundle: Bundle): BaseBnplViewModel.Listener {
        // A missing key yields null, which is passed into the args unchanged.
        val screenArgs = bundle.getParcelable<ActionParcelable>("TryAgainActionKey")
        return NoInternetConnectionViewModel.NoInternetConnectionArgs(screenArgs)
    }

    /**
     * A cancelled sheet, for example one closed by the back key or a tap outside it, is handled
     * like the try-again button and not like the cancel button.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Launched in the view model's scope, so the call still runs after the sheet is gone.
        viewModel.viewModelScope.launch { viewModel.tryAgainClick() }
    }
}
