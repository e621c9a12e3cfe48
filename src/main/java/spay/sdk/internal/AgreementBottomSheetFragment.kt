/*
 * Shows an agreement page in a bottom sheet. The URI from the arguments bundle goes to the view
 * model, and its url, agreementTitle, links and visibility flows are collected here while the
 * fragment is at least STARTED. The url flow loads the WebView, and the title flow fills the
 * header text. Tapping the share icon posts a wrapped message into the links flow, which opens a
 * system chooser. Tapping the return button posts true into the visibility flow, which is handed
 * to OpenActionBlock, and a handled flag on each wrapper keeps it from acting twice.
 */
package spay.sdk.internal

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBindings
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import timber.log.Timber
import spay.sdk.R
import spay.sdk.view.SPayButton

internal class AgreementBottomSheetFragment :
    BaseBottomSheetFragment<AgreementBottomSheetViewModel, SpayBnplBottomSheetAgreementBinding>() {

    /**
     * If no payment subcomponent is available, viewModelFactory is left unchanged.
     */
    override fun injectDependencies() {
        val component = SPayButton.paymentSubComponent
        if (component != null) {
            viewModelFactory = component.viewModelFactoryProvider.get()
        }
    }

    override fun getViewModelClass(): Class<AgreementBottomSheetViewModel> =
        AgreementBottomSheetViewModel::class.java

    /**
     * Reads the "URI" string from the bundle; a missing key gives a null URI in the args.
     */
    override fun createArgs(bundle: Bundle): BaseBnplViewModel.Listener {
        return AgreementBottomSheetViewModel.AgreementArgs(bundle.getString("URI"))
    }

    override fun createBinding(): SpayBnplBottomSheetAgreementBinding {
        val rootView = layoutInflater.inflate(R.layout.spay_bnpl_bottom_sheet_agreement, null, false)
        // Each required child view is looked up in turn; the id of the first missing one is reported
        var id = R.id.sbbsa_apiv_share_icon
        val shareIcon = ViewBindings.findChildViewById<AppCompatImageView>(rootView, id)
        if (shareIcon != null) {
            // The cast throws ClassCastException if the layout root is not a RelativeLayout.
            val root = rootView as RelativeLayout
            id = R.id.sbbsa_tv_btn_return_label
            // The return label is only checked for presence; it is not kept in the binding.
            if (ViewBindings.findChildViewById<AppCompatTextView>(rootView, id) != null) {
                id = R.id.sbbsa_tv_title
                val title = ViewBindings.findChildViewById<TextView>(rootView, id)
                if (title != null) {
                    id = R.id.sbbsa_сv_btn_return
                    val returnButton = ViewBindings.findChildViewById<CardView>(rootView, id)
                    if (returnButton != null) {
                        id = R.id.sbbsa_wv_content
                        val webView = ViewBindings.findChildViewById<WebView>(rootView, id)
                        if (webView != null) {
                            id = R.id.spay_sbbsa_fl_header_container
                            // The header container is also only checked and is not passed to the
                            // binding.
                            if (ViewBindings.findChildViewById<FrameLayout>(rootView, id) != null) {
                                return SpayBnplBottomSheetAgreementBinding(root, shareIcon, title, returnButton, webView)
                            }
                        }
                    }
                }
            }
        }
        // At this point id holds the first id that was not found; for example, if the title is
        // missing, it is still R.id.sbbsa_tv_title.
        val resourceName = rootView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun setupListeners() {
        bindClickListeners()
        binding.webView.run {
            settings.apply {
                // JavaScript and file access are switched off for any page this view loads.
                javaScriptEnabled = false
                allowFileAccess = false
            }
            webChromeClient = WebChromeClient()
            // Page navigation inside the WebView is handled by PaymentWebViewClient, which is
            // given this fragment.
            webViewClient = PaymentWebViewClient(this@AgreementBottomSheetFragment)
        }
    }

    override fun observeViewModel() {
        val urlFlow = viewModel.url.filterNotNull()
        val state = Lifecycle.State.STARTED
        // Each launch restarts its collection whenever the lifecycle returns to STARTED and
        // cancels it below that state, so UI writes happen only while the fragment is at least
        // started.
        lifecycleScope.launch {
            repeatOnLifecycle(state) {
                urlFlow.collect {
                    binding.webView.loadUrl(it)
                }
            }
        }
        val linksFlow = viewModel.links.filterNotNull()
        lifecycleScope.launch {
            repeatOnLifecycle(state) {
                linksFlow.collect { event ->
                    // Each event is handled only once
                    if (!event.hasBeenHandled) {
                        event.hasBeenHandled = true
                        onEvent(event.content)
                    }
                }
            }
        }
        val visibilityFlow = viewModel.visibility.filterNotNull()
        lifecycleScope.launch {
            repeatOnLifecycle(state) {
                visibilityFlow.collect { event ->
                    val action = OpenActionBlock(this@AgreementBottomSheetFragment)
                    if (!event.hasBeenHandled) {
                        event.hasBeenHandled = true
                        action.invoke(event.content)
                    }
                }
            }
        }
        val titleFlow = viewModel.agreementTitle.filterNotNull()
        lifecycleScope.launch {
            repeatOnLifecycle(state) {
                titleFlow.collect {
                    binding.title.text = it
                }
            }
        }
    }

    /**
     * Failures while resolving the text or starting the chooser are logged rather than thrown.
     */
    private fun onEvent(event: UiMessage) {
        try {
            // Создаем интент
            val share = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, event.resolveText(requireContext()))
            }

            // Отображаем интент ОС
            startActivity(Intent.createChooser(share, getString(R.string.spay_bnpl_share_link_choose_application)))
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    private fun bindClickListeners() {
        binding.shareIcon.setOnClickListener(::onShareClicked)
        binding.returnButton.setOnClickListener(::onAcceptClicked)
    }

    private fun onShareClicked(v: View) {
        // Does nothing until the view model has a url, which becomes the single format argument of
        // the share message.
        val url = viewModel.url.value ?: return
        viewModel.mutableLinks.value = Wrapper(
            UiMessage.ResourceMessage(
                resId = R.string.spay_bnpl_share_link_message,
                args = listOf(url)
            )
        )
    }

    private fun onAcceptClicked(v: View) {
        // Does not close the sheet directly; the visibility collector passes true to
        // OpenActionBlock.
        viewModel.mutableVisibility.value = Wrapper(true)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
