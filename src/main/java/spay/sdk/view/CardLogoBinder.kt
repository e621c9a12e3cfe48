package spay.sdk.view

import android.view.View
import android.widget.ImageView

/**
 * Shows a card's logo from its address, or the placeholder when it has none.
 */
object CardLogoBinder {

    fun bind(view: MerchantLogoCompositeView, url: String?, logo: ImageView, fallback: View, frame: View) {
        frame.visibility = View.VISIBLE
        view.loadLogo(url, logo, fallback, view.defaultLogoAlpha)
    }
}
