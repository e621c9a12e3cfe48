package spay.sdk.image

import java.net.URL
import java.nio.ByteBuffer

/**
 * Reads an image's bytes from its address; the image library decodes them.
 */
internal object NativeImageLoader {

    /** Null when the address is not a URL. */
    fun loadImage(url: String): NativeImage? = runCatching { NativeImage(URL(url)) }.getOrNull()

    class NativeImage(private val url: URL) {

        /** Null when the bytes cannot be read. */
        fun load(): ByteBuffer? =
            runCatching { url.openStream().use { ByteBuffer.wrap(it.readBytes()) } }.getOrNull()
    }
}
