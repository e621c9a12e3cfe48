/*
 * Builds a vertical column of logo, title and subtitle in code and keeps it gone until
 * setBnplOptionState fills both texts from a ButtonBnpl and shows it; resetState clears the texts
 * and hides it again.
 */
package spay.sdk.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import spay.sdk.domain.model.response.bnpl.ButtonBnpl

/**
 * The installments button: logo, title and subtitle; hidden until an installments offer is set.
 */
class BnplButtonCompositeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    val bnplLogo = MerchantLogoCompositeView(context)
    private val title = AppCompatTextView(context)
    private val subtitle = AppCompatTextView(context)

    init {
        orientation = VERTICAL
        visibility = View.GONE
        // 32 dp in pixels, truncated by toInt: density 2.0 gives 64 px, density 2.625 gives 84 px.
        val logoSize = (resources.displayMetrics.density * 32).toInt()
        addView(bnplLogo, LayoutParams(logoSize, logoSize))
        addView(title)
        addView(subtitle)
    }

    fun setBnplOptionState(state: ButtonBnpl) {
        // Made visible before the texts are set; header becomes the title and content the
        // subtitle.
        visibility = View.VISIBLE
        setBnplTitle(state.header)
        setBnplNewSubTitle(state.content)
    }

    fun setBnplTitle(text: String) {
        title.text = text
    }

    fun setBnplNewSubTitle(text: String) {
        subtitle.text = text
    }

    fun resetState() {
        title.text = null
        subtitle.text = null
        visibility = View.GONE
    }
}
