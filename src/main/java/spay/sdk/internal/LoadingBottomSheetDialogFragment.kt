/*
 * Shows a bottom sheet with a loading message whose text and cancelability come from
 * LoadingViewModel flows. Its overrides give the base fragment arguments read from the bundle, the
 * inflated binding, the view model class and the factory from the payment subcomponent.
 * observeViewModel then starts two collectors that run only while the fragment is at least
 * STARTED. Last, it clears the loading state when the fragment's tag matches.
 */
package spay.sdk.internal

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import spay.sdk.internal.LoadingViewModel.LoadingArgs
import spay.sdk.view.SPayButton

internal class LoadingBottomSheetDialogFragment : BaseBottomSheetFragment<LoadingViewModel, BottomSheetSPayLoadingBinding>() {

    /**
     * A bundle with no "LoadingText" entry gives a null title.
     */
    override fun createArgs(bundle: Bundle): LoadingArgs = LoadingArgs(
        title = bundle.getString("LoadingText")
    )

    override fun createBinding(): BottomSheetSPayLoadingBinding = BottomSheetSPayLoadingBinding.inflate(layoutInflater)

    override fun getViewModelClass() = LoadingViewModel::class.java

    override fun injectDependencies() {
        // Without a payment subcomponent, viewModelFactory keeps its previous value.
        val injector = SPayButton.getPaymentSubComponent() ?: return
        viewModelFactory = injector.viewModelFactoryProvider.get()
    }

    override fun observeViewModel() {
        // Null titles are skipped, so the text view keeps whatever text it already had.
        val loadingText = viewModel.loadingTitleFlow.filterNotNull()
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                loadingText.collect { text: String ->
                    binding.spayTvLoadingText.setLineSpacing(0F, 1.25F)
                    binding.spayTvLoadingText.text = text
                }
            }
        }
        val loadingState = viewModel.loadingStateFlow
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // True lets the user dismiss the sheet by back or an outside touch; false blocks
                // that.
                loadingState.collect { state: Boolean ->
                    this@LoadingBottomSheetDialogFragment.isCancelable = state
                }
            }
        }
        hideLoadingIfTagged()
    }

    private fun hideLoadingIfTagged() {
        // Only the dialog shown under the loading tag resets the loading state
        if (tag == "LoadingText") {
            viewModel.loadingState.value = false
        }
    }

    companion object {

        const val DEFAULT_INDEX = 0
    }

}
