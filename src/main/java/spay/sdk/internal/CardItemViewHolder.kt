/*
 * Binds one BankCard into a card-selection list row, setting its background color, status icon,
 * trimmed name, resolved card number and logos, and makes the click area report the bound card to
 * the listener given at construction.
 */
package spay.sdk.internal

import androidx.core.content.res.ResourcesCompat
import spay.sdk.view.CardLogoBinder

internal class CardItemViewHolder(
    private val viewBinding: CardSelectionBinding,
    private val cardPositionListener: (BankCard) -> Unit
) : BindingViewHolder<BankCard>(viewBinding) {
    override fun bind(item: BankCard) {
        viewBinding.card.setCardBackgroundColor(ResourcesCompat.getColor(itemViewBinding.root.resources, item.backgroundColor, null))
        viewBinding.statusImage.setImageResource(item.statusImage)
        viewBinding.name.text = item.name.trim()
        viewBinding.cardNumber.text = UiTextUtils.resolveText(item.cardNumber, itemViewBinding.root.context)
        val cardLogo = viewBinding.cardLogo
        CardLogoBinder.bind(cardLogo, item.cardLogo, cardLogo.firstLogoView, cardLogo.secondLogoView, cardLogo.thirdLogoView)
        viewBinding.clickArea.apply {
            isClickable = true
            isFocusable = true
            // The lambda captures the item of this bind call, so a recycled holder reports the
            // card it was last bound to.
            setOnClickListener { cardPositionListener(item) }
        }
    }
}
