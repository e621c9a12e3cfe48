/*
 * Shows a bottom sheet and, while the sheet is at least started, watches the view model's auth
 * data flow and opens RedirectActivity with each non-null value as an extra. createBinding
 * requires the description and title text views to be present. injectDependencies takes the view
 * model factory from SPayButton.paymentSubComponent only when that component exists.
 */
package spay.sdk.internal

import android.content.Intent
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import kotlinx.coroutines.launch
import spay.sdk.R
import spay.sdk.RedirectActivity
import spay.sdk.view.SPayButton

internal class FakeBankBottomSheet(

) : BaseBottomSheetFragment<FakeBankViewModel, ViewBinding>() {

    override fun getViewModelClass(): Class<FakeBankViewModel> =
        FakeBankViewModel::class.java

    override fun createBinding(): ViewBinding {
        // The root must be a FrameLayout, otherwise the cast below throws ClassCastException
        // instead of the missing-view error.
        val root = layoutInflater.inflate(R.layout.spay_bottom_sheet_fake_bank, null, false)

        // Both text views are required; the last id checked is reported if one is missing
        var viewId = R.id.spay_tv_fake_bank_description
        if (ViewBindings.findChildViewById<AppCompatTextView>(root, viewId) != null) {
            viewId = R.id.spay_tv_fake_bank_title
            if (ViewBindings.findChildViewById<AppCompatTextView>(root, viewId) != null) {
                return ListFrameHolder(root as FrameLayout)
            }
        }
        // viewId still holds the id that failed, so if the description exists but the title does
        // not, the title's resource name is reported.
        val resourceName = root.resources.getResourceName(viewId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun injectDependencies() {
        // When the component is null, viewModelFactory is left unassigned.
        SPayButton.paymentSubComponent?.also { component ->
            viewModelFactory = component.viewModelFactoryProvider.get()
        }
    }

    override fun observeViewModel() {
        val stateHolderFlow = viewModel.fakeBankAuthDataFlow

        lifecycleScope.launch {
            // Collection is cancelled below STARTED and starts again on each return to STARTED, so
            // a value the flow re-emits to a new collector starts the activity again.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                stateHolderFlow.collect {
                    if (it != null) {
                        val intent = Intent(context, RedirectActivity::class.java)

                        intent.putExtra(RedirectActivity.FAKE_BANK_AUTH_INTENT_KEY, it)

                        requireActivity().startActivity(intent)
                    }
                }
            }
        }
    }

}
