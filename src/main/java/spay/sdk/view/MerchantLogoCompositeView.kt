package spay.sdk.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import coil.request.ImageRequest
import spay.sdk.R
import spay.sdk.SPaySdkApp

/**
 * A logo loaded from its address over a placeholder that stays shown while there is no logo.
 */
open class MerchantLogoCompositeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    val fallbackView = AppCompatImageView(context).apply { setImageResource(R.drawable.spay_logo_placeholder) }
    val logoView = AppCompatImageView(context).apply { visibility = View.INVISIBLE }

    /** Opacity of a logo that can be chosen, and of one that cannot. */
    val defaultLogoAlpha = 1f
    val inactiveLogoAlpha = 0.4f

    init {
        addView(fallbackView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(logoView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun loadLogo(url: String?, logoView: ImageView, fallbackView: View, logoAlpha: Float) {
        logoView.alpha = logoAlpha
        fallbackView.alpha = logoAlpha
        val showFallback = {
            logoView.visibility = View.INVISIBLE
            fallbackView.visibility = View.VISIBLE
        }
        // Logos load through the SDK's own image loader (AppComponent), as ImageLoadHelper does.
        val imageLoader = SPaySdkApp.instance.appComponent?.imageLoaderProvider?.get()
        if (url.isNullOrEmpty() || imageLoader == null) return showFallback()
        val request = ImageRequest.Builder(context)
            .data(url)
            .target(logoView)
            .listener(
                onSuccess = { _, _ ->
                    logoView.visibility = View.VISIBLE
                    fallbackView.visibility = View.INVISIBLE
                },
                onError = { _, _ -> showFallback() }
            )
            .build()
        imageLoader.enqueue(request)
    }
}
