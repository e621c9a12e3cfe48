/*
 * Shows a bottom sheet for the case with no cards, with a button that moves on to other payment
 * methods. Tapping the button tells the view model, then closes the SDK through the host
 * RedirectActivity. While the fragment is at least STARTED, it collects the view model's
 * loadingState and plays a failure sound once for each unhandled event.
 */
package spay.sdk.internal

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBindings
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import spay.sdk.R
import spay.sdk.RedirectActivity
import spay.sdk.view.SPayButton

internal class NoCardBottomSheetFragment : BaseSdkClearBottomSheetFragment<NoCardsViewModel, SpayBottomSheetNoCardsBinding>() {

    override fun getViewModelClass() = NoCardsViewModel::class.java

    override fun injectDependencies() {
        // If the payment subcomponent is null, viewModelFactory is left unset.
        val component = SPayButton.paymentSubComponent
        if (component != null) {
            viewModelFactory = component.viewModelFactoryProvider.get()
        }
    }

    override fun setupListeners() {
        binding.cardView.setOnClickListener {
            onButtonClick(it)
        }
    }

    override fun observeViewModel() {
        val flow = viewModel.loadingState
        val state = Lifecycle.State.STARTED
        // repeatOnLifecycle cancels collection when the fragment drops below STARTED and restarts
        // it on return. The hasBeenHandled flag keeps a redelivered event from playing the sound
        // again.
        lifecycleScope.launch {
            repeatOnLifecycle(state) {
                flow.collect(EventCollector(this@NoCardBottomSheetFragment))
            }
        }
    }

    /**
     * The cast throws ClassCastException if the host activity is not a RedirectActivity.
     */
    private fun onButtonClick(@Suppress("UNUSED_PARAMETER") it: View) {
        viewModel.onToPaymentMethodsClick()
        (requireActivity() as RedirectActivity).closeSdk()
    }

    override fun createBinding(): SpayBottomSheetNoCardsBinding {
        // The view is inflated with no parent, and the root must be a FrameLayout or the cast
        // below throws.
        val view = layoutInflater.inflate(R.layout.spay_bottom_sheet_no_cards, null, false)
        val rootLayout = view as FrameLayout
        val tvFailed = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.spay_tv_failed)
        val textToPaymentMethodsButton = ViewBindings.findChildViewById<CardView>(view, R.id.to_payment_methods_button)
        val textToTPaymentMethods = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.to_payment_methods_text)
        val id: Int
        // The required children are checked in this order, and the first one missing is named in
        // the NullPointerException.
        if (tvFailed == null) {
            id = R.id.spay_tv_failed
        } else if (textToPaymentMethodsButton == null) {
            id = R.id.to_payment_methods_button
        } else if (textToTPaymentMethods == null) {
            id = R.id.to_payment_methods_text
        } else {
            return SpayBottomSheetNoCardsBinding(rootLayout, textToPaymentMethodsButton)
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    class EventCollector(private val fragment: NoCardBottomSheetFragment) : FlowCollector<Wrapper<Boolean>> {

        override suspend fun emit(value: Wrapper<Boolean>) {
            // value.content is ignored, so true and false events both play the sound.
            val block: (Boolean) -> Unit = {
                PlayFailureSound(fragment)(true)
            }
            // Each event is handled only once
            if (!value.hasBeenHandled) {
                // The flag is set before the sound plays, which marks the event as handled even if
                // playing fails.
                value.hasBeenHandled = true
                block(value.content)
            }
        }
    }
}
