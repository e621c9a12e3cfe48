/*
 * Loads an image for a URL through NativeImageLoader as a byte buffer, then hands that buffer to
 * the helper's Coil ImageLoader, which shows it in the given view with the memory cache turned
 * off.
 */
package spay.sdk.internal

import android.content.Context
import androidx.appcompat.widget.AppCompatImageView
import coil.ImageLoader
import coil.request.CachePolicy
import coil.request.ImageRequest
import spay.sdk.image.NativeImageLoader
import java.nio.ByteBuffer

internal class ImageLoadHelper(val context: Context, val imageLoader: ImageLoader) {
    companion object {
        fun loadImage(
            imageLoader: ImageLoadHelper,
            imageUrl: String?,
            view: AppCompatImageView
        ) {
            val imageRequestBuilder: ImageRequest.Builder.() -> Unit = EmptyImageRequestBuilder
            // A null URL, or a null result from NativeImageLoader, leaves the buffer null, and
            // that null is still set as the request data.
            val buffer: ByteBuffer? = imageUrl?.let { NativeImageLoader.loadImage(it)?.load() }
            val builder = ImageRequest.Builder(imageLoader.context)
                .data(buffer)
                .target(view)
                .memoryCachePolicy(CachePolicy.DISABLED)
            // EmptyImageRequestBuilder runs after the fixed options, so any option it sets
            // overrides them.
            builder.imageRequestBuilder()
            val request = builder.build()

            // The request runs through the ImageLoader held by the given helper, whose context also built
            // it.
            imageLoader.imageLoader.enqueue(request)
        }
    }
}
