/*
 * Builds a Coil ImageLoader for the Context from the provider, hands an OkHttpClient from the
 * given factory to the loader's call factory, and registers an SVG decoder.
 */
package spay.sdk.internal

import android.content.Context
import coil.ComponentRegistry
import coil.ImageLoader
import coil.decode.SvgDecoder
import dagger.internal.Factory
import javax.inject.Provider
import okhttp3.OkHttpClient

class ImageLoaderProvider(
    private val apiModule: NetworkModule,
    private val contextProvider: Provider<Context>,
    okHttpClientFactory: OkHttpClientFactory
) : Factory<ImageLoader> {

    /**
     * The factory is kept as a plain Provider and is asked for a client each time get builds a
     * loader.
     */
    private val okHttpClientSource: Provider<OkHttpClient> = okHttpClientFactory

    override fun get(): ImageLoader {
        val context = contextProvider.get()
        val okHttpClient =
            okHttpClientSource.get()
        return ImageLoader.Builder(context)
            .callFactory(ValueGetter(okHttpClient))
            .components(
                ComponentRegistry.Builder()
                    .add(SvgDecoder.Factory())
                    .build()
            )
            .build()
    }
}
