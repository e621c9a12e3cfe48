package spay.sdk.view

import android.content.Context
import android.util.AttributeSet

/**
 * A card's logo: the logo, its placeholder, and the card frame behind them.
 */
class CardLogoCompositeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : MerchantLogoCompositeView(context, attrs) {

    val firstLogoView get() = logoView
    val secondLogoView get() = fallbackView
    val thirdLogoView get() = this
}
