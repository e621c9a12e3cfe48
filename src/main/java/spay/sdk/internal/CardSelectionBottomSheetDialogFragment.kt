/*
 * Shows the user's saved cards and profile data in a bottom sheet and, when a card is tapped,
 * records its index and swaps itself for the order sheet. The base class drives the setup: it
 * injects dependencies from the payment subcomponent, builds args from a bundle and binds the
 * layout by hand. It then collects three view model flows while the fragment is started. Card taps
 * go through CardSelectedCallback, which finds the tapped card's position in the current list and
 * passes it to the view model's data contract before navigating.
 */
package spay.sdk.internal

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.imageview.ShapeableImageView
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import spay.sdk.R
import spay.sdk.RedirectActivity
import spay.sdk.domain.model.response.ListOfCardsResponseBody
import spay.sdk.view.SPayButton

internal class CardSelectionBottomSheetDialogFragment : BaseBottomSheetFragment<CardSelectionBottomSheetViewModel, CardSelectionBottomSheetBinding>() {

    /**
     * Used only by the icon URL collector in observeViewModel to load the logo into the included
     * user-data layout.
     */
    internal lateinit var imageLoadHelper: ImageLoadHelper

    override fun injectDependencies() {
        // If no payment subcomponent exists, nothing is injected and imageLoadHelper stays uninitialized,
        // so observeViewModel would throw on first use.
        SPayButton.paymentSubComponent?.let { paymentSubComponent ->
            viewModelFactory = paymentSubComponent.viewModelFactoryProvider.get()
            imageLoadHelper = paymentSubComponent.imageLoadHelperProvider.get()
        }
    }

    override fun getViewModelClass() = CardSelectionBottomSheetViewModel::class.java

    /**
     * getParcelable yields null when "ListOfCards" is absent, and getInt returns 0 when
     * "SelectedCardIndex" is missing, so the first card is selected by default.
     */
    override fun createArgs(bundle: Bundle) =
        CardSelectionBottomSheetViewModel.CardSelectionArgs(
            data = bundle.getParcelable<ListOfCardsResponseBody>("ListOfCards"),
            selectedCardIndex = bundle.getInt("SelectedCardIndex")
        )

    // Binds the layout's views by ID; a missing view fails with its resource name.
    override fun createBinding(): CardSelectionBottomSheetBinding {
        val view = layoutInflater.inflate(R.layout.spay_bottom_sheet_card_selection, null, false)
        // missingId and missingIncludeId always hold the last ID looked up, so the exception
        // reports whichever view was not found. For example, if the recycler view is absent,
        // missingId is spay_rv_cards_list when the top-level throw runs.
        var missingId = R.id.spay_include_user_data
        val includeUserDataView = ViewBindings.findChildViewById<View>(view, missingId)
        if (includeUserDataView != null) {
            var missingIncludeId = R.id.spay_iv_logo
            val spayIvLogo = ViewBindings.findChildViewById<AppCompatImageView>(includeUserDataView, missingIncludeId)
            if (spayIvLogo != null) {
                val includeRoot = includeUserDataView as ConstraintLayout
                missingIncludeId = R.id.spay_sclud_iv_user_icon
                val spayScludIvUserIcon =
                    ViewBindings.findChildViewById<ShapeableImageView>(includeUserDataView, missingIncludeId)
                if (spayScludIvUserIcon != null) {
                    missingIncludeId = R.id.spay_sclud_tv_user_name
                    val spayScludTvUserName =
                        ViewBindings.findChildViewById<AppCompatTextView>(includeUserDataView, missingIncludeId)
                    if (spayScludTvUserName != null) {
                        val includeUserData = IncludeUserDataBinding(
                            includeRoot,
                            spayIvLogo,
                            spayScludIvUserIcon,
                            spayScludTvUserName
                        )
                        missingId = R.id.spay_rv_cards_list
                        val rvCardsList = ViewBindings.findChildViewById<RecyclerView>(view, missingId)
                        if (rvCardsList != null) {
                            missingId = R.id.spay_tv_choose_card
                            // The choose-card text view is only checked for presence; it is not
                            // kept in the binding.
                            if (ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) != null) {
                                return CardSelectionBottomSheetBinding(view as FrameLayout, includeUserData, rvCardsList)
                            }
                        }
                        val resourceName = view.resources.getResourceName(missingId)
                        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
                    }
                }
            }
            // Reached when any child of the included user-data layout is missing; the reported
            // name comes from missingIncludeId.
            val resourceName = includeUserDataView.resources.getResourceName(missingIncludeId)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }
        // Reached only when the include itself is absent, while missingId still holds
        // spay_include_user_data.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    override fun observeViewModel() {
        val context = requireContext()

        // filterNotNull skips null emissions, so the logo keeps its current image until a real URL
        // arrives.
        val iconUrlFlow = viewModel.iconUrl.filterNotNull()
        lifecycleScope.launch {
            // repeatOnLifecycle cancels collection when the fragment drops below STARTED and
            // restarts it on return, so each collector re-reads its flow after every restart.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                iconUrlFlow.collect {
                    ImageLoadHelper.loadImage(imageLoadHelper, it, binding.spayIncludeUserData.spayIvLogo)
                }
            }
        }
        val userDataFlow = viewModel.userData.filterNotNull()
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                userDataFlow.collect {
                    // it.icon is a drawable resource ID, resolved against the icon view's own
                    // resources with no theme.
                    binding.spayIncludeUserData.spayScludTvUserName.text = UiTextUtils.resolveText(it.name, context)
                    binding.spayIncludeUserData.spayScludIvUserIcon.setImageDrawable(
                        ResourcesCompat.getDrawable(binding.spayIncludeUserData.spayScludIvUserIcon.resources, it.icon, null)
                    )
                }
            }
        }
        val cardItemsFlow = viewModel.cardsList
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                cardItemsFlow.collect {
                    // Each list emission builds a new adapter over a fresh copy of the items and a
                    // new layout manager, replacing the previous ones instead of updating them in
                    // place.
                    CardSelectionAdapter(CardSelectedCallback(this@CardSelectionBottomSheetDialogFragment)).apply {
                        items = arrayListOf()
                        items.addAll(it)
                        notifyDataSetChanged()
                        binding.rvCardsList.adapter = this
                        binding.rvCardsList.layoutManager = LinearLayoutManager(context)
                    }
                }
            }
        }
    }

    /**
     * Keeps a reference to the fragment, named context, so a tap can reach its view model and host
     * activity.
     */
    private class CardSelectedCallback(private val context: CardSelectionBottomSheetDialogFragment) :
        (BankCard) -> Unit {

        override fun invoke(selectedCardPosition: BankCard) {
            val viewModel = context.viewModel
            // indexOf matches by BankCard equality against the list's current value; a card no
            // longer in that list yields -1.
            viewModel.dataContract.setSelectedCardIndex(viewModel.cardsList.value.indexOf(selectedCardPosition))
            context.requireActivity().let {
                val fragment = OrderBottomSheetDialogFragment()
                fragment.showBottomSheetReplacing(
                    (it as RedirectActivity).supportFragmentManager,
                    "OrderBottomSheetFragment"
                )
            }
        }
    }
}
