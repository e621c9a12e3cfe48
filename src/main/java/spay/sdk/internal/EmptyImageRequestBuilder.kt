/*
 * Image request configuration that leaves the Coil builder unchanged when invoked.
 */
package spay.sdk.internal

import coil.request.ImageRequest

internal object EmptyImageRequestBuilder : (ImageRequest.Builder) -> Unit {

    override fun invoke(builder: ImageRequest.Builder) {
    }
}
