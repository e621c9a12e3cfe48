/*
 * Puts a grey card frame behind the inherited placeholder and logo and exposes all three views
 * under numbered names.
 */
package spay.sdk.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import spay.sdk.R

/**
 * A card's logo: the logo, its placeholder, and the card frame behind them.
 */
class CardLogoCompositeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : MerchantLogoCompositeView(context, attrs) {

    val firstLogoView get() = logoView
    val secondLogoView get() = fallbackView
    val thirdLogoView = View(context).apply {
        setBackgroundResource(R.color.spay_button_grey)
        visibility = View.INVISIBLE
    }

    init {
        // Index 0 places the frame below the two inherited views; it starts invisible until made
        // visible.
        addView(thirdLogoView, 0, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }
}
