package spay.sdk.internal

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import spay.sdk.view.SPayButton

/**
 * Shows loading text and blocks dismissal while the loading state flow is false.
 */
internal class LoadingBottomSheetDialogFragment : BaseBottomSheetFragment<LoadingViewModel, LoadingArgs, BottomSheetSPayLoadingBinding>() {

    /**
     * A missing "LoadingText" argument leaves the text null.
     */
    override fun Bundle.parseArguments(): LoadingArgs = LoadingArgs(
        text = getString("LoadingText")
    )

    override fun createBinding(): BottomSheetSPayLoadingBinding = BottomSheetSPayLoadingBinding.inflate(layoutInflater)

    override fun getViewModelClass() = LoadingViewModel::class.java

    override fun injectDependencies() {
        // Without a payment subcomponent, dataContract keeps its previous value.
        val injector = SPayButton.getPaymentSubComponent() ?: return
        dataContract = injector.getDataContract()
    }

    override fun observeViewModel() {
        val loadingText = k7.e_2.k(viewModel.loadingTextStateFlow)
        lifecycleScope.launch {
            // Collection stops below STARTED and restarts on return, so views are only touched
            // while started.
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
                // The dialog can be dismissed only while the loading state is true.
                loadingState.collect { state: Boolean ->
                    this@LoadingBottomSheetDialogFragment.isCancelable = state
                }
            }
        }
    }

    override fun hideLoadingIfTagged() {
        // Only the dialog shown under the loading tag resets the loading state
        if (tag == "LoadingText") {
            viewModel.mutableLoadingStateFlow.value = false
        }
    }

    companion object {

        const val DEFAULT_INDEX = 0
    }

}
