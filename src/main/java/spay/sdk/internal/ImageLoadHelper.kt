package spay.sdk.internal

import android.content.Context
import androidx.appcompat.widget.AppCompatImageView
import b1.a_2
import listener.callback.f_2
import spay.sdk.image.NativeImageLoader
import java.nio.ByteBuffer

internal class ImageLoadHelper(val context: Context, val imageLoader: f_2) {
    companion object {
        fun loadImage(
            imageLoader: ImageLoadHelper,
            imageUrl: String?,
            view: AppCompatImageView
        ) {
            val imageRequestBuilder: b1.g_2.a_2.() -> Unit = {}
            // A null imageUrl, or a null result from NativeImageLoader, leaves buffer null, and it
            // is still handed to the builder.
            val buffer: ByteBuffer? = imageUrl?.let { NativeImageLoader.loadImage(it)?.load() }
            val builder = b1.g_2.a_2(imageLoader.context)
                .b(buffer)
                .k(view)
                .e(a_2.DISABLED)
            builder.imageRequestBuilder()
            val request = builder.a()

            // The request runs through the f_2 held by the given helper, whose context also built
            // it.
            imageLoader.imageLoader.a(request)
        }
    }
}
