/*
 * Shows one of three final payment bottom sheets (success, failure or processing), chosen by the
 * fragment's tag. createBinding inflates the layout that matches the tag and checks that its
 * required child views exist. It also stores the matching status in the view model's resultState,
 * unless the current value is already marked handled. observeViewModel collects resultState while
 * the fragment is started and plays one sound per unhandled status. For the processing sheet it
 * also copies configState into the text view. The processing sheet's button ends the payment
 * through the host activity and then notifies the view model.
 */
package spay.sdk.internal

import android.media.MediaPlayer
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import spay.sdk.R
import spay.sdk.RedirectActivity
import spay.sdk.view.SPayButton

/**
 * The binding type depends on the tag, so later code checks the concrete binding with `is` before
 * using any views.
 */
internal class FinalBottomSheetDialogFragment : CountdownBottomSheetFragment<PaymentStatusViewModel, ViewBinding>() {
    override fun getViewModelClass(): Class<PaymentStatusViewModel> {
        return PaymentStatusViewModel::class.java
    }

    override fun createBinding(): ViewBinding {
        // A tag that matches none of the three screens, including a null tag, reaches the else
        // branch and throws.
        return when (tag) {
            "SUCCESS_BOTTOM_SHEET_DIALOG_FRAGMENT" -> {
                val resultState = viewModel.resultState.asStateFlow().value
                // A wrapper that is already handled is kept as it is, so recreating the view does
                // not queue the same sound again.
                if (!resultState.hasBeenHandled) {
                    viewModel.resultState.value =
                        Wrapper(PaymentStatusViewModel.PaymentStatus.SUCCESS)
                }
                val view = layoutInflater.inflate(R.layout.spay_bottom_sheet_success_payment, null, false)
                val root = view as FrameLayout
                // Id of the first required child view that is checked and missing
                var missingId = R.id.spay_tv_success
                // Each lookup first sets missingId, so the exception names the first view that is
                // absent; for example, if spay_tv_success exists but success_image does not, the
                // message names success_image.
                if (ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) != null) {
                    missingId = R.id.success_image
                    if (ViewBindings.findChildViewById<AppCompatImageView>(view, missingId) != null) {
                        // The success binding keeps only the root, even though both children must
                        // be present.
                        return SpayBottomSheetSuccessPaymentBinding(root)
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }

            "FAILURE_BOTTOM_SHEET_DIALOG_FRAGMENT" -> {
                val resultState = viewModel.resultState.asStateFlow().value
                if (!resultState.hasBeenHandled) {
                    viewModel.resultState.value =
                        Wrapper(PaymentStatusViewModel.PaymentStatus.FAILURE)
                }
                val view = layoutInflater.inflate(R.layout.spay_bottom_sheet_failure_payment, null, false)
                val tvFailureId = R.id.spay_tv_failure
                // The failure layout needs only its text view, and the binding keeps just the
                // root.
                if (ViewBindings.findChildViewById<AppCompatTextView>(view, tvFailureId) == null) {
                    throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(tvFailureId)
                    )
                }
                SpayBottomSheetFailurePaymentBinding(view as FrameLayout)
            }

            "PROCESSING_BOTTOM_SHEET_DIALOG_FRAGMENT" -> {
                val resultState = viewModel.resultState.asStateFlow().value
                if (!resultState.hasBeenHandled) {
                    viewModel.resultState.value =
                        Wrapper(PaymentStatusViewModel.PaymentStatus.PROCESSING)
                }
                val view = layoutInflater.inflate(R.layout.spay_bottom_sheet_processing_payment, null, false)
                // Id of the first required child view that is checked and missing
                var missingId = R.id.spay_cv_understood_button
                // The three views are checked in a fixed order (button, processing text,
                // understood_text); only the first two references go into the binding.
                val cvUnderstoodButton = ViewBindings.findChildViewById<CardView>(view, missingId)
                if (cvUnderstoodButton != null) {
                    val root = view as FrameLayout
                    missingId = R.id.spay_tv_processing
                    val tvProcessing = ViewBindings.findChildViewById<AppCompatTextView>(view, missingId)
                    if (tvProcessing != null) {
                        missingId = R.id.understood_text
                        if (ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) != null) {
                            return SpayBottomSheetProcessingPaymentBinding(root, tvProcessing, cvUnderstoodButton)
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }

            else -> throw Exception("There is no such terminal screen in ${FinalBottomSheetDialogFragment::class.simpleName}")
        }
    }

    /**
     * This runs setupClickListeners, which wires a listener only when the binding is the
     * processing sheet.
     */
    override fun setupListeners() {
        setupClickListeners()
    }

    fun setupClickListeners() {
        // The success and failure sheets get no click listeners.
        when (binding) {
            is SpayBottomSheetProcessingPaymentBinding -> {
                (binding as SpayBottomSheetProcessingPaymentBinding).cvUnderstoodButton.setOnClickListener {
                    onDoneClick(it)
                }
            }
        }
    }

    /**
     * The host must be RedirectActivity or the cast throws. finishPayment runs before the view
     * model's onUnderstoodClick and invokeCallbacks.
     */
    private fun onDoneClick(v: View) {
        (requireActivity() as RedirectActivity).finishPayment()
        viewModel.onUnderstoodClick()
        viewModel.invokeCallbacks()
    }

    override fun injectDependencies() {
        val paymentSubComponent = SPayButton.getPaymentSubComponent()
        // With no payment subcomponent, viewModelFactory keeps whatever value it already had.
        if (paymentSubComponent != null) {
            viewModelFactory = paymentSubComponent.viewModelFactoryProvider.get()
        }
    }

    override fun observeViewModel() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // StateFlow delivers its current value again each time collection restarts on
                // STARTED, so the handled flag is what stops a sound from replaying.
                viewModel.resultState.asStateFlow().collect {
                    // Each status is played only once
                    val status = if (it.hasBeenHandled) {
                        null
                    } else {
                        // The wrapper is marked before the sound plays, so a second delivery of
                        // the same wrapper maps to null and plays nothing.
                        it.hasBeenHandled = true
                        it.content
                    }
                    when (status) {
                        PaymentStatusViewModel.PaymentStatus.SUCCESS -> {
                            // Each player is created per status and releases itself when playback
                            // completes.
                            MediaPlayer.create(requireContext(), R.raw.success_payment_sound)
                                .apply { setOnCompletionListener { it.release() } }
                                .start()
                        }

                        PaymentStatusViewModel.PaymentStatus.FAILURE -> {
                            MediaPlayer.create(requireContext(), R.raw.failure_payment_sound)
                                .apply { setOnCompletionListener { it.release() } }
                                .start()
                        }

                        PaymentStatusViewModel.PaymentStatus.PROCESSING -> {
                            MediaPlayer.create(requireContext(), R.raw.processing_payment_sound)
                                .apply { setOnCompletionListener { it.release() } }
                                .start()
                        }

                        else -> {}
                    }
                }
            }
        }
        // The binding type is checked once, when observing starts; only the processing sheet has a
        // text view to update.
        when (binding) {
            is SpayBottomSheetProcessingPaymentBinding -> {
                lifecycleScope.launch {
                    repeatOnLifecycle(Lifecycle.State.STARTED) {
                        // Each configState value replaces the processing text while the fragment
                        // is started.
                        viewModel.configState.asStateFlow().collect { date ->
                            (binding as SpayBottomSheetProcessingPaymentBinding).tvProcessing.text = date
                        }
                    }
                }
            }

            else -> {}
        }
    }
}
