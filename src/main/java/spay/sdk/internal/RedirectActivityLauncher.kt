/*
 * Each invocation starts RedirectActivity explicitly from the button's context, using a view
 * action and a fixed payment URI.
 */
package spay.sdk.internal

import android.content.Intent
import android.net.Uri
import spay.sdk.RedirectActivity
import spay.sdk.view.SPayButton

internal class RedirectActivityLauncher(private val button: SPayButton) : Function1<String, Unit> {
    override fun invoke(orderId: String) {
        button.context.startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("spaysdk://payment"),
                button.context,
                RedirectActivity::class.java
            )
        )
    }
}
