/*
 * Builder configuration for Coil image requests that attaches the given listener to the builder it
 * is applied to.
 */
package spay.sdk.internal

import coil.request.ImageRequest

internal class ImageLoaderConfigurator(
    val listener: ImageRequest.Listener
) : (ImageRequest.Builder) -> Unit {
    override fun invoke(builder: ImageRequest.Builder) {
        builder.listener(listener)
    }
}
