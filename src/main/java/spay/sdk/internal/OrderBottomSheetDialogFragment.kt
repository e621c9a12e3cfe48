/*
 * Builds this order sheet's view binding by hand from an inflated layout, then binds the view
 * model's flows to those views and wires the pay, cancel, BNPL and card-selection clicks. The
 * image helper and view model factory come from SPayButton's payment sub-component in
 * injectDependencies. Each view-model flow is collected in its own coroutine, and that coroutine
 * runs only while the fragment is at least STARTED. Clicks hand control to RedirectActivity:
 * paying passes the chosen payment tool and the BNPL flag, cancelling closes the activity without
 * a result, and the BNPL and card buttons open another bottom sheet through
 * showBottomSheetReplacing.
 */
package spay.sdk.internal

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBindings
import com.google.android.material.imageview.ShapeableImageView
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import spay.sdk.R
import spay.sdk.RedirectActivity
import spay.sdk.domain.model.response.ListOfCardsResponseBody
import spay.sdk.domain.model.response.PaymentToolInfo
import spay.sdk.view.BnplButtonCompositeView
import spay.sdk.view.CardLogoCompositeView
import spay.sdk.view.MerchantLogoCompositeView
import spay.sdk.view.SPayButton

internal class OrderBottomSheetDialogFragment : BaseBottomSheetFragment<OrderBottomSheetViewModel, OrderBottomSheetBinding>() {
    /**
     * Assigned only in injectDependencies, and read only when a merchant id arrives, to load the
     * logo in the user-data block.
     */
    lateinit var imageLoadHelper: ImageLoadHelper

    override fun getViewModelClass(): Class<OrderBottomSheetViewModel> = OrderBottomSheetViewModel::class.java

    override fun createBinding(): OrderBottomSheetBinding {
        // Inflated with no parent and not attached, so the root view built here is the one that
        // goes into the binding.
        val root = layoutInflater.inflate(R.layout.spay_bottom_sheet_order, null, false)
        // The lookups whose results are dropped still throw if the view is missing, so the layout
        // must contain these views even though the binding does not keep them.
        findRequiredView<ConstraintLayout>(root, R.id.spay_cl_no_card_error)
        findRequiredView<ConstraintLayout>(root, R.id.spay_cl_selected_card)
        val bnplComposite = findRequiredView<BnplButtonCompositeView>(root, R.id.spay_composite_btn_bnpl)
        val cancelButton = findRequiredView<CardView>(root, R.id.spay_cv_cancel_button)
        val cardSelectionButton = findRequiredView<CardView>(root, R.id.spay_cv_card_selection_button)
        val userData = findRequiredView<View>(root, R.id.spay_include_user_data)
        // These three views are searched under the included user-data layout, not under the root,
        // so they must be its descendants.
        val userLogo = findRequiredView<AppCompatImageView>(userData, R.id.spay_iv_logo)
        // The cast throws ClassCastException if the included layout's root is not a
        // ConstraintLayout.
        val userDataBinding = IncludeUserDataBinding(
            userData as ConstraintLayout,
            userLogo,
            findRequiredView<ShapeableImageView>(userData, R.id.spay_sclud_iv_user_icon),
            findRequiredView<AppCompatTextView>(userData, R.id.spay_sclud_tv_user_name)
        )
        findRequiredView<AppCompatImageView>(root, R.id.spay_iv_alert_image)
        val moreCards = findRequiredView<AppCompatImageView>(root, R.id.spay_iv_more_cards)
        val merchantLogo = findRequiredView<MerchantLogoCompositeView>(root, R.id.spay_merchant_logo_composite_view)
        val cardLogo = findRequiredView<CardLogoCompositeView>(root, R.id.spay_rics_card_logo_cv)
        val cardName = findRequiredView<AppCompatTextView>(root, R.id.spay_rics_tv_card_name)
        val cardNumber = findRequiredView<AppCompatTextView>(root, R.id.spay_rics_tv_card_number)
        val amountText = findRequiredView<AppCompatTextView>(root, R.id.spay_tv_amount)
        val amountBnplTotal = findRequiredView<AppCompatTextView>(root, R.id.spay_tv_amount_bnpl_total)
        findRequiredView<AppCompatTextView>(root, R.id.spay_tv_cancel)
        findRequiredView<AppCompatTextView>(root, R.id.spay_tv_choose_another_way)
        val clientName = findRequiredView<AppCompatTextView>(root, R.id.spay_tv_client_name)
        findRequiredView<AppCompatTextView>(root, R.id.spay_tv_no_card_text)
        val payText = findRequiredView<AppCompatTextView>(root, R.id.spay_tv_pay)
        val payButton = findRequiredView<CardView>(root, R.id.spay_сv_btn_pay)

        // The root must be a NestedScrollView, and the argument order must match the binding's
        // constructor because every argument is positional.
        return OrderBottomSheetBinding(
            root as NestedScrollView,
            bnplComposite,
            cancelButton,
            cardSelectionButton,
            userDataBinding,
            moreCards,
            merchantLogo,
            cardLogo,
            cardName,
            cardNumber,
            amountText,
            amountBnplTotal,
            clientName,
            payText,
            payButton
        )
    }

    // Looks up a child view of the inflated layout and fails with the resource name when it is absent.
    private fun <T : View> findRequiredView(parent: View, id: Int): T =
        ViewBindings.findChildViewById<T>(parent, id)
            ?: throw NullPointerException("Missing required view with ID: ".plus(parent.resources.getResourceName(id)))

    override fun injectDependencies() {
        // When there is no sub-component, neither field is set, and the first use of imageLoadHelper
        // throws UninitializedPropertyAccessException.
        SPayButton.paymentSubComponent?.let {
            viewModelFactory = it.viewModelFactoryProvider.get()
            // Both values come from providers on the same sub-component.
            imageLoadHelper = it.imageLoadHelperProvider.get()
        }
    }

    override fun observeViewModel() {
        // Captured once and used by every collector below to resolve text values.
        val context = requireContext()
        with(binding) {
            // Because of filterNotNull, a null card value leaves the views as they are until a
            // non-null value arrives.
            val cardDataFlow = viewModel.cardData.filterNotNull()
            lifecycleScope.launch {
                // repeatOnLifecycle cancels this block when the fragment drops below STARTED and
                // starts a new collection when it is STARTED again; the other collectors below
                // follow the same pattern.
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // The card data is destructured by position into name, number and image.
                    cardDataFlow.collect { (name, number, image) ->
                        cardName.text = name.resolve(context)
                        cardNumber.text = number.resolve(context)
                        cardLogo.loadLogo(image, cardLogo.logoView, cardLogo.fallbackView, cardLogo.defaultLogoAlpha)
                    }
                }
            }
            val userDataFlow = viewModel.userData.filterNotNull()
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    userDataFlow.collect { (name, icon) ->
                        userData.spayScludTvUserName.text = name.resolve(context)
                        val userIcon = userData.spayScludIvUserIcon
                        // The icon is a drawable resource id, resolved with no theme.
                        userIcon.setImageDrawable(ResourcesCompat.getDrawable(userIcon.resources, icon, null))
                    }
                }
            }
            val hasSeveralCardsFlow = viewModel.hasSeveralCards
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    hasSeveralCardsFlow.collect {
                        // GONE also removes the arrow's layout space when only one card is
                        // available.
                        moreCards.visibility = if (it) View.VISIBLE else View.GONE
                    }
                }
            }
            val merchantDataFlow = viewModel.merchantData.filterNotNull()
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    merchantDataFlow.collect { (name, icon) ->
                        merchantLogo.loadLogo(icon, merchantLogo.logoView, merchantLogo.fallbackView, merchantLogo.defaultLogoAlpha)
                        clientName.text = name.resolve(context)
                    }
                }
            }
            val cardsCountFlow = viewModel.cardsCount.filterNotNull()
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    cardsCountFlow.collect { count ->
                        val isCardSelectionEnabled = when (count) {
                            OrderBottomSheetViewModel.CardsCount.SEVERAL_CARDS -> true
                            OrderBottomSheetViewModel.CardsCount.ONE_CARD -> false
                            else -> null
                        }
                        if (isCardSelectionEnabled != null) {
                            cardSelectionButton.isClickable = isCardSelectionEnabled
                            cardSelectionButton.isFocusable = isCardSelectionEnabled
                        }
                    }
                }
            }
            val bnplButtonFlow = viewModel.bnplButton.filterNotNull()
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    bnplButtonFlow.collect {

                        // The option state is applied before the branch, so both the active and
                        // the inactive paths start from it; a null state leaves the composite
                        // unchanged.
                        it.bnplOptionState?.let { bnplOptionState ->
                            bnplComposite.setBnplOptionState(bnplOptionState)
                        }

                        when {
                            // isBnplActive is nullable. A null value falls through to the
                            // isButtonVisible check and then to resetState.
                            it.isBnplActive == true -> {
                                // When BNPL is active but has no option state, the logo and
                                // subtitle keep their old values, but the total amount below is
                                // still updated.
                                it.bnplOptionState?.let { bnpl ->
                                    val numOfPayments = it.numOfPayments ?: ""
                                    // Missing values fall back to an empty payment count and zero,
                                    // so a null amount is shown as 0 after grouping.
                                    val purchaseAmount = it.purchaseAmount ?: 0L
                                    val bnplLogo = bnplComposite.bnplLogo
                                    bnplLogo.loadLogo(bnpl.activeButtonLogo, bnplLogo.logoView, bnplLogo.fallbackView, bnplLogo.defaultLogoAlpha)
                                    bnplComposite.setBnplNewSubTitle(
                                        bnplComposite.resources.getString(
                                            R.string.spay_bnpl_on_button_subtitle,
                                            numOfPayments,
                                            CurrencyFormatter.formatGrouped(purchaseAmount)
                                        )
                                    )
                                }
                                // The total line is shown only when there is amount text to put in
                                // it.
                                amountBnplTotal.visibility =
                                    if (it.amountText == null) View.GONE else View.VISIBLE
                                it.amountText?.let { text ->
                                    amountBnplTotal.text = text.resolve(context)
                                }
                            }

                            it.isBnplActive == false -> {
                                it.bnplOptionState?.let { bnpl ->
                                    bnplComposite.setBnplTitle(bnpl.header)
                                    bnplComposite.setBnplNewSubTitle(bnpl.content)
                                    val bnplLogo = bnplComposite.bnplLogo
                                    // The inactive logo uses inactiveLogoAlpha, while the active
                                    // path above uses defaultLogoAlpha.
                                    bnplLogo.loadLogo(bnpl.inactiveButtonLogo, bnplLogo.logoView, bnplLogo.fallbackView, bnplLogo.inactiveLogoAlpha)
                                }
                                amountBnplTotal.visibility = View.GONE
                            }

                            // A null isBnplActive with a hidden button changes nothing, so the
                            // composite keeps whatever state it had before.
                            !it.isButtonVisible -> {}

                            else -> {
                                // This branch runs only when isBnplActive is null and the button
                                // is visible.
                                bnplComposite.resetState()
                            }
                        }

                    }
                }
            }
            val buttonTextFlow = viewModel.buttonTextFlow.filterNotNull()
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    buttonTextFlow.collect {
                        payText.text = it.resolve(context)
                    }
                }
            }
            val amountTextFlow = viewModel.amountTextFlow.filterNotNull()
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    amountTextFlow.collect {
                        amountText.text = it.resolve(context)
                    }
                }
            }
            val sdkMerchantIdFlow = viewModel.sdkMerchantId.filterNotNull()
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    sdkMerchantIdFlow.collect {
                        // The merchant id is the image source for the user-data logo. If
                        // injectDependencies found no sub-component, reading imageLoadHelper here
                        // throws.
                        ImageLoadHelper.loadImage(imageLoadHelper, it, userData.spayIvLogo)
                    }
                }
            }
        }
        // combine runs its block only after both flows have emitted once. Each new pair replaces
        // the click listener, so a click always uses the latest list and index. This collection is
        // not wrapped in repeatOnLifecycle and runs for as long as lifecycleScope is active.
        combine(viewModel.listOfCards, viewModel.cardIndex) { listOfCardsResponseBody, index ->
            binding.cardSelectionButton.setOnClickListener {
                showCardSelection(listOfCardsResponseBody, index)
            }
        }.launchIn(lifecycleScope)
    }

    override fun setupListeners() {
        setClickListeners()
    }

    private fun setClickListeners() {
        binding.payButton.setOnClickListener {
            onCheckPermissionsClick(it)
        }

        binding.cancelButton.setOnClickListener {
            onCloseClick(it)
        }

        binding.bnplComposite.setOnClickListener {
            onBnplClick(it)
        }
    }

    private fun onCheckPermissionsClick(view: View) {
        // checkPermissions is called twice: the first component of its result decides the branch,
        // and the second gives the permissions that are reported.
        if (!SPayButton.checkPermissions(requireContext()).first) {
            val sdkInfo: MutableMap<SdkInfoKey, Any> = mutableMapOf()
            // Every permission writes the same key, so the map ends up holding only the last one.
            SPayButton.checkPermissions(requireContext()).second.forEach { perm ->
                sdkInfo[SdkInfoKey.USER_DID_NOT_ALLOWED] = perm
            }
            viewModel.trackAction(PaymentEvent.PERMISSIONS_NOT_GRANTED, sdkInfo)
        } else {
            viewModel.trackAction(PaymentEvent.PERMISSIONS_GRANTED)
        }
        // The cast throws if the host activity is not a RedirectActivity.
        val activity = requireActivity() as RedirectActivity
        // The activity is told to pay only when an index is selected. getOrNull yields a null tool
        // for an index outside the list, and that null is still passed on. Tracking and
        // primaryCallback below run even when no index is selected.
        viewModel.cardIndex.value?.let { index ->
            val paymentToolInfo: PaymentToolInfo? = viewModel.listOfCards.value?.paymentToolInfo?.getOrNull(index)
            activity.onPayBtnClicked(
                paymentToolInfo,
                viewModel.isBnplSelected
            )
            // The pending index is cleared only after the activity has received the pay request.
            viewModel.pendingCardIndex.value = null
        }
        viewModel.trackAction(
            if (viewModel.isBnplSelected) PaymentEvent.PAY_WITH_BNPL_CONFIRMED_BY_USER
            else PaymentEvent.PAY_CONFIRMED_BY_USER
        )
        // Runs after the confirmation has been tracked.
        viewModel.primaryCallback?.invoke()
    }

    /**
     * The order is: primary callback, close event tracked, secondary callback, and then the
     * activity closes without a result.
     */
    private fun onCloseClick(view: View) {
        viewModel.primaryCallback?.invoke()
        viewModel.trackAction(PaymentEvent.MANUALLY_CLOSED)
        viewModel.secondaryCallback?.invoke()
        (requireActivity() as RedirectActivity).closeRedirectActivityWithoutResult()
    }

    private fun onBnplClick(view: View) {
        // The new sheet is created fresh on each click and registered under a fixed tag.
        showBottomSheetReplacing(
            BnplBottomSheetDialogFragment(),
            (requireActivity() as RedirectActivity).supportFragmentManager,
            "BNPL_BOTTOM_SHEET_FRAGMENT"
        )
    }

    /**
     * Either argument may be null and is put into the bundle as it is; bundleOf throws
     * IllegalArgumentException for a value type it cannot store.
     */
    private fun showCardSelection(body: ListOfCardsResponseBody?, index: Int?) {
        showBottomSheetReplacing(
            CardSelectionBottomSheetDialogFragment().also {
                it.arguments = bundleOf(
                    "ListOfCards" to body,
                    "SelectedCardIndex" to index
                )
            },
            (requireActivity() as RedirectActivity).supportFragmentManager,
            "CardSelectionBottomSheetFragment"
        )
    }
}
