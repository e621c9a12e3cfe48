/*
 * Builds view holders for the card selection list. Each holder is built from a manually bound item
 * layout and forwards clicks through the given listener. Each required child view is looked up by
 * ID. If one is absent, inflation fails at once with the resource name of that ID, not later with
 * a bare null.
 */
package spay.sdk.internal

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import spay.sdk.R
import spay.sdk.view.CardLogoCompositeView

internal class CardSelectionAdapter(
    private val cardPositionListener: (BankCard) -> Unit,
) : BaseClickableAdapter<CardItemViewHolder, BankCard>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardItemViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.spay_rv_item_card_selection, parent, false)

        // Returns Nothing, so the elvis expressions below have non-null view types.
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val cardLogo = view.findViewById<CardLogoCompositeView>(R.id.spay_rics_card_logo_cv)
            ?: missingView(R.id.spay_rics_card_logo_cv)
        val contentContainer = view.findViewById<ConstraintLayout>(R.id.spay_rics_cl_content_container)
            ?: missingView(R.id.spay_rics_cl_content_container)
        // The inflated root is the card itself
        val root = view as CardView
        val status = view.findViewById<AppCompatImageView>(R.id.spay_rics_iv_status)
            ?: missingView(R.id.spay_rics_iv_status)
        val cardName = view.findViewById<AppCompatTextView>(R.id.spay_rics_tv_card_name)
            ?: missingView(R.id.spay_rics_tv_card_name)
        val cardNumber = view.findViewById<AppCompatTextView>(R.id.spay_rics_tv_card_number)
            ?: missingView(R.id.spay_rics_tv_card_number)

        // The same CardView fills both the root slot and the card slot of the binding.
        val binding = CardSelectionBinding(
            root,
            cardLogo,
            contentContainer,
            root,
            status,
            cardName,
            cardNumber
        )
        // Each holder gets the same listener, which is called with the BankCard for the clicked
        // item.
        return CardItemViewHolder(binding, cardPositionListener)
    }
}
