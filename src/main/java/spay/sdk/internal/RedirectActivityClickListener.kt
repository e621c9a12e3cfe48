package spay.sdk.internal

import android.content.Intent
import android.net.Uri
import spay.sdk.RedirectActivity
import spay.sdk.view.SPayButton

internal class RedirectActivityClickListener(private val button: SPayButton) : Function1<String, Unit> {
    override fun invoke(it: String) {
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
